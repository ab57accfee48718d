/*
 * Pipeline steps for a request client: outgoing bodies are wrapped by type, platform response
 * bodies become input streams when a stream is requested, and receive failures notify monitor
 * handlers before rethrowing. Smaller helpers invoke handlers and press callbacks and pick a mode.
 */
package unnamed

import java.io.InputStream

internal suspend fun stateActionCoroutine(
	holder: StateRef,
	handler: StateHandler,
) {
	handler.invoke(holder.value as ActionState)
}

internal suspend fun requestTransformCoroutine(
	context: PipelineScope,
	body: Any,
) {
	val request = context.context as RequestBuilder
	val headers = request.headers
	// Adds a catch-all Accept only when the caller set none, so an explicit value is kept.
	if (headers.get("Accept") == null) {
		headers.append("Accept", "*/*")
	}

	val contentType = contentTypeOf(request)
	// Unknown body types yield null, which leaves the subject untouched.
	val transformed: OutgoingBody? = when (body) {
		is String -> ContentTextBody(body, contentType ?: TextContentTypes.plain)
		is ByteArray -> ByteArrayBody(contentType, body)
		is PlatformRequestBody -> StreamBody(context, contentType, body)
		is OutgoingBody -> body
		else -> if (body is InputStream) StreamBody(request, contentType, body) else null
	}
	// Only a transformed body that carries a content type replaces the subject, and the
	// Content-Type header is removed before that happens.
	if (transformed?.contentType != null) {
		val contentTypeStr = "Content-Type"
		(request.headers.values as MutableMap<String, Any?>).remove(contentTypeStr)
		val log = LogSource.logger
		if (ViewUtils.isTraceEnabled(log)) {
			log.trace("Transformed with default transformers request body for ${request.url} from ${body::class}")
		}
		context.proceedWith(transformed)
	}
}

internal suspend fun responseStreamCoroutine(
	context: PipelineScope,
	container: ResponseContainer,
) {
	val typeInfo = container.typeInfo
	val payload = container.body
	if (payload is PlatformRequestBody && typeInfo.type == InputStream::class) {
		// The stream is tied to the call's job.
		val job = jobOf((context.context as ClientCall).coroutineContext)
		val stream = ChannelInputStream(payload, job)
		context.proceedWith(ResponseContainer(typeInfo, stream))
	}
}

internal suspend fun responseReceiveCoroutine(
	context: PipelineScope,
	client: ClientHost,
) {
	try {
		context.proceed() as ResponseContainer
	} catch (e: Throwable) {
		val monitor = client.monitor
		val event = EventTypes.receiveFailed
		(context.context as ClientCall).response()
		EventDispatch.notifyHandlers((monitor.handlers as HandlerRegistry).get(event))
		// Rethrows after notifying, so the failure still reaches the caller.
		throw e
	}
}

internal suspend fun pressCoroutine(
	scope: PressScope,
	onPress: ValueState,
) {
	(onPress.value as () -> Unit).invoke()
	// Runs the callback first, then suspends until the press is released.
	scope.awaitRelease()
}

internal suspend fun interceptCoroutine(
	context: PipelineScope,
	handler: InterceptHandler,
) {
	handler.handle(HandlerScope(), context.context, context.subject)
}

internal suspend fun contextCallCoroutine(
	context: PipelineScope,
	block: suspend (Any) -> Any?,
) {
	block(context.context)
}

internal suspend fun firstSelectedCoroutine(
	collector: FlowCollector2,
	values: Array<Any?>,
) {
	val modes = values as Array<Mode>
	val fallback = ModeDefaults.fallback
	// Emits the first mode that differs from the fallback, else the fallback.
	val selected = modes.firstOrNull { it != fallback } ?: fallback
	collector.emit(selected)
}
