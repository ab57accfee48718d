/*
 * Gathers stateless helpers that edit and print the parts of a URL builder, parse an HTTP status
 * line into version, code and message, read a Reader into a string, test whether a point hits a
 * path or an ellipse, and walk a node tree for scrollable nodes. The URL helpers read or replace
 * the receiver's pathSegments list. So segments written by appendPathSegments and setPath are what
 * pathToString, authorityToString and appendUri later print. The object keeps no state between
 * calls.
 */
package unnamed

import android.graphics.Path
import android.graphics.RectF
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.net.ProtocolException
import java.net.URI
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.logging.Level
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object NetworkUtils {
	const val DEFAULT_MASK = 15

	fun UrlBuilder.appendPathSegments(vararg components: String) {
		val segments = components.asList()
			.flatMap { it.split(*charArrayOf()) }
			.map { UrlCodec.encode(2, it) }
		// Avoid doubled separators where the current path ends and the new one starts with an empty segment
		val endsWithSlash = pathSegments.size > 1 && pathSegments.last().isEmpty() && segments.isNotEmpty()
		val startsWithSlash = segments.size > 1 && segments.first().isEmpty() && pathSegments.isNotEmpty()
		// Where the existing path ends in an empty segment and the new one starts with one, both
		// are dropped: ["a",""] plus ["","b"] becomes ["a","b"].
		pathSegments = when {
			endsWithSlash && startsWithSlash -> pathSegments.dropLast(1) + segments.drop(1)
			endsWithSlash -> pathSegments.dropLast(1) + segments
			startsWithSlash -> pathSegments + segments.drop(1)
			else -> pathSegments + segments
		}
	}

	/**
	 * True when s equals t, or when s is wrapped in one outer pair of parentheses whose trimmed
	 * inside equals t: "( x )" matches "x".
	 */
	fun matchesRule(s: String, t: String?): Boolean {
		if (s == t) return true
		if (s.isEmpty()) return false
		var depth = 0
		// The first character must be '('. A depth that returns to zero before the last character
		// means the outer pair closed early, so "(a)(b)" fails at index 2.
		for (position in s.indices) {
			val c = s[position]
			if (position == 0 && c != '(') return false
			if (c == '(') {
				depth++
			} else if (c == ')' && --depth == 0 && position != s.length - 1) {
				return false
			}
		}
		// Extra opening parentheses, as in "((a)", leave the depth above zero and fail.
		if (depth != 0) return false
		return s.substring(1, s.length - 1).trim() == t
	}

	fun equalLongs(x: Long, y: Long): Boolean = x == y

	/**
	 * Puts one element per line between a leading and a trailing newline, then trimIndent drops
	 * those blank edge lines and the common indent before "}," is added. An empty collection gives
	 * " }".
	 */
	fun Collection<*>.joinToFantasyName(): String {
		return if (this.isNotEmpty()) {
			this.joinToString(",\n", prefix = "\n", postfix = "\n").trimIndent() + "},"
		} else " }"
	}

	/**
	 * User info is written only when a username exists, so a password without a username is
	 * dropped. A port of 0 counts as unset and falls back to the scheme default, and the default
	 * port is never printed.
	 */
	fun UrlBuilder.authorityToString(): String = buildString {
		val username = username
		val password = password
		if (username != null) {
			append(username)
			if (password != null) {
				append(':')
				append(password)
			}
			append("@")
		}
		append(host)
		val port = if (port != 0) port else schemeOrDefault.port
		if (port != schemeOrDefault.port) {
			append(":")
			append(port.toString())
		}
	}

	/**
	 * Several segments are joined with "/", so a leading empty segment yields a leading slash:
	 * ["","a","b"] prints "/a/b". A single empty segment prints "/".
	 */
	fun UrlBuilder.pathToString(): String {
		val segments = pathSegments
		return when (segments.size) {
			0 -> ""
			1 -> {
				if (segments.last().isEmpty()) "/"
				else segments.last()
			}
			else -> segments.joinToString(separator = "/")
		}
	}

	fun Collection<*>.joinJsonObjects(): String = this.joinToString(",").trimIndent() + " }".trimIndent()

	fun Collection<*>.joinJsonEntries(): String = this.joinToString(",").trimIndent() + "},".trimIndent()

	/**
	 * "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and "Not Found", and "HTTP/1.0 200" gives an
	 * empty message. Other lines are read as HTTP/1.0 with the code starting at index 4.
	 */
	fun parseStatusLine(statusLine: String): StatusLine {
		val version: Protocol
		val code: Int
		val message: String
		var position = 0

		if (statusLine.startsWith("HTTP/1.")) {
			// Index 8 must be the space after the version, and this length check runs before index
			// 7 is read.
			if (statusLine.length < 9 || statusLine[8] != ' ') {
				throw ProtocolException("Unexpected status line: $statusLine")
			}
			val httpMinorVersion = statusLine[7] - '0'
			position = 9
			version = when (httpMinorVersion) {
				0 -> Protocol.HTTP_1_0
				1 -> Protocol.HTTP_1_1
				else -> throw ProtocolException("Unexpected status line: $statusLine")
			}
		} else if (statusLine.startsWith("")) {
			position = 4
			version = Protocol.HTTP_1_0
		} else {
			throw ProtocolException("Unexpected status line: $statusLine")
		}

		if (statusLine.length < position + 3) {
			throw ProtocolException("Unexpected status line: $statusLine")
		}
		code = try {
			statusLine.substring(position, position + 3).toInt()
		} catch (_: NumberFormatException) {
			throw ProtocolException("Unexpected status line: $statusLine")
		}
		position += 3

		// After the code, the line either ends or has one space before the message, so "HTTP/1.1
		// 200OK" is rejected.
		if (statusLine.length > position) {
			if (statusLine[position] != ' ') {
				throw ProtocolException("Unexpected status line: $statusLine")
			}
			message = statusLine.substring(position + 1)
		} else {
			message = ""
		}

		return StatusLine(version, code, message)
	}

	/**
	 * Copies 8192-character chunks until read returns a negative count, and the reader is left
	 * open.
	 */
	fun Reader.readFully(): String = StringWriter().also { writer ->
		val buf = CharArray(8192)
		var len: Int
		while (read(buf).also { len = it } >= 0) {
			writer.write(buf, 0, len)
		}
	}.toString()

	/**
	 * A blank value clears the path and "/" uses the shared ROOT_PATH. Anything else is split into
	 * a new mutable list.
	 */
	fun UrlBuilder.setPath(value: String) {
		this.pathSegments = when {
			value.isBlank() -> emptyList()
			value == "/" -> ROOT_PATH
			else -> value.split(*charArrayOf()).toMutableList()
		}
	}

	fun StringBuilder.appendSeparator(separator: String) {
		if (isNotEmpty()) append('+')
		append(separator)
	}

	/**
	 * tel, data and about write ":" and the host, and mailto writes ":", optional user info and
	 * the host. These schemes return before the fragment step. file writes "://host", adds a '/'
	 * when the path lacks one, then the query with an empty path. Other schemes write authority,
	 * path and query.
	 */
	fun UrlBuilder.appendUri(out: StringBuilder) {
		out.append(schemeOrDefault.name)
		when (schemeOrDefault.name) {
			"tel", "data", "about" -> {
				out.append(":").append(this.host)
				return
			}
			"mailto" -> {
				out.append(":").apply {
					val username = this@appendUri.username
					val password = this@appendUri.password
					val authority = buildString {
						if (username != null) {
							append(username)
							if (password != null) {
								append(':').append(password)
							}
							append("@")
						}
					}
					out.append(authority).append(this@appendUri.host)
				}
				return
			}
			"file" -> {
				val path = pathToString()
				out.append("://").append(this.host).apply {
					if (path.isEmpty() || path[0] != '/') append('/')
				}.append(path)
				out.appendFullPath("", queryMap, trailingQuery)
			}
			else -> {
				out.append("://").append(authorityToString())
				out.appendFullPath(pathToString(), queryMap, trailingQuery)
			}
		}
		if (fragment.isNotEmpty()) out.append('#').append(fragment)
	}

	/**
	 * Keeps suspending on classifier and skips every event that fails the test below, so it
	 * returns only once an event passes.
	 */
	suspend fun pickFetchError(endpoint: IsMovable): MediaLevelPlaybackInfo {
		while (true) {
			val event = endpoint.classifier(EventPass.Main)
			val changes = event.changes
			// Only events with a matching kind whose changes all qualify are returned
			if ((event.flags and 0x42) != 0 && changes.indices.all { isDown(changes[it]) }) {
				return changes[0]
			}
		}
	}

	/**
	 * Reference equality covers two nulls, and equals is only called on a non-null a.
	 */
	fun equalsNullSafe(a: Any?, b: Any?): Boolean {
		return a === b || (a != null && a == b)
	}

	/**
	 * The level, throwable, message, operands and current LogContext are captured on the calling
	 * thread. Only the runnable's execution is left to the executor.
	 */
	fun Level.logAsync(executor: Executor, throwable: Exception, message: String, vararg operand: Any?) {
		val entry = LogEntry(this, throwable, message, operand)
		val context = LogContext.current()
		val token = LogToken()
		executor.execute(ContextRunnable(token, context, entry))
	}

	/**
	 * Builds a square of side 0.01 centred on (x, y) and intersects it with shape, so the point
	 * hits when that intersection is not empty.
	 */
	fun hitTestRect(x: Float, y: Float, shape: GraphicsPath): Boolean {
		val left = x - 0.005f
		val top = y - 0.005f
		val right = x + 0.005f
		val bottom = y + 0.005f
		val cell = Paths.create()
		if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
			Paths.reportError("Invalid rectangle, make sure no value is NaN")
		}
		// Reuses the cell's rect or stores a new one, so the rect!! passed to addRect is set.
		val bounds = cell.rect ?: RectF().also { cell.rect = it }
		bounds.set(left, top, right, bottom)
		cell.internalPath.addRect(cell.rect!!, Path.Direction.CCW)
		// Intersect the small square around the point with the shape
		val intersection = Paths.create()
		intersection.op(shape, cell, 1)
		val empty = intersection.internalPath.isEmpty
		// The result is read before both temporary paths are reset.
		intersection.reset()
		cell.reset()
		return !empty
	}

	/**
	 * The centre is (inputEventCompatProcessor, pressureScale). With radii 2 and 1, an offset of
	 * dx 1 and dy 0.5 gives 0.25 + 0.25 = 0.5, which is inside. Points on the edge also count.
	 */
	fun isInsideEllipse(
		clickOffsetX: Float,
		clickOffsetY: Float,
		inputEventCompatProcessor: Float,
		pressureScale: Float,
		scrollCaptureServiceConnection: Long,
	): Boolean {
		val dx = clickOffsetX - inputEventCompatProcessor
		val dy = clickOffsetY - pressureScale
		// Both radii are packed as float bits: x in the high half, y in the low half
		val rx = Float.fromBits((scrollCaptureServiceConnection shr 32).toInt())
		val ry = Float.fromBits((scrollCaptureServiceConnection and 0xFFFFFFFFL).toInt())
		return dy * dy / (ry * ry) + dx * dx / (rx * rx) <= 1f
	}

	/**
	 * Depth-first walk that pops the last child first. Hidden, excluded and zero-area nodes are
	 * skipped along with their subtrees. A node with scrollBy and a positive range maximum is
	 * reported at depth n + 1 and its subtree is walked by recursion at that depth. Other nodes
	 * add their children at the current depth.
	 */
	fun collectScrollableNodes(root: GestureMapper, n: Int, function: LoadEpisodeFunction) {
		val stack = CueInfo<GestureMapper>(arrayOfNulls(16), 0)
		stack.addAll(stack.size, root.getChildren(false, false))
		while (stack.size != 0) {
			val node = stack.removeAt(stack.size - 1)
			if (NumberUtils.isHidden(node)) continue
			if (node.config.props.contains(SemanticsProps.excluded)) continue
			// A node without a coordinator ends the whole walk with an exception.
			val coordinator = node.findCoordinator()
				?: throw FormatterException.create("Expected semantics node to have a coordinator.")
			val bounds = ObjectUtils.roundToIntRect(boundsInWindow(coordinator, true))
			if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
				val props = node.config.props
				val scrollAction = props.get(SemanticsActions.scrollBy)
				val range = props.get(SemanticsProps.scrollRange)
				if (scrollAction != null && range != null && range.maxValue() > 0f) {
					val i2 = 1 + n
					function.invoke(PointerDataHolder(node, i2, bounds, coordinator))
					collectScrollableNodes(node, i2, function)
				} else {
					stack.addAll(stack.size, node.getChildren(false, false))
				}
			}
		}
	}


}
