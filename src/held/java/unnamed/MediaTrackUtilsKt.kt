/*
 * Helpers for a media player's track, language, source and notification choices, plus text,
 * scroll, vector and index utilities. Track choice runs through selectTrack, which builds a
 * dubs-first, name-deduplicated list with distinctTracks and checks languages with
 * isEnglishLanguage. RenderSubtitleText draws text glyph by glyph on a Canvas using an Android
 * TextPaint, and resolveDefaults fills unset style fields. The index checks come in two matching
 * sets: requireIndexRange uses indexBoundMessage, and verifyIndexRange uses describeIndexBound.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import java.util.Locale
import kotlin.math.ceil

/**
 * Returns at most two entries, the sub entry before the dub entry, each added only when its list
 * is non-null and non-empty; with subs=[a] and dubs=null the result holds only "source:sub".
 */
fun buildAudioOptions(selection: TrackSelection): List<Language> = buildList {
	val subs = selection.subs
	if (subs != null && subs.isNotEmpty()) {
		add(Language(id="source:sub", label="Japanese", code="ja", kind="sub"))
	}
	val dubs = selection.dubs
	if (dubs != null && dubs.isNotEmpty()) {
		add(Language(id="source:dub", label="English", code="en", kind="dub"))
	}
}

/**
 * Compares only the part before the first hyphen, so "en-GB" and "EN" match, while "eng" does not;
 * the full word "English" also matches regardless of case.
 */
fun isEnglishLanguage(language: String): Boolean = language.substringBefore('-').equals("en", ignoreCase = true) || language.equals("English", ignoreCase = true)

fun selectTrack(selection: TrackSelection?, requestedName: String, languageCode: String): TrackChoice? {
	val localeToLanguage = distinctTracks(selection)
	val normalized = LocaleUtils.normalize(languageCode)
	// Case-insensitive name lookup over the dubs-first distinct list, so when a dub and a sub
	// share a name, the dub track is the one found.
	var task: AudioTrack? = localeToLanguage.firstOrNull { it.name.equals(requestedName, true) }
	run {
		if (task != null) {
			// A named track that is not available is dropped so that the language-based fallbacks
			// below still run.
			if (!task!!.isAvailable) task = null
			if (task != null) return@run
		}
		if (!normalized.substringBefore('-').equals("ja", ignoreCase = true)) {
			if (isEnglishLanguage(normalized)) {
				val dubs = selection?.dubs
				if (!(dubs != null && dubs.isNotEmpty())) {
					task = localeToLanguage.firstOrNull{ it.isAvailable && it.isDefault }
					if (task == null) {
						task = localeToLanguage.firstOrNull{ it.isAvailable }
					}
				} else {
					task = null
				}
			} else {
				task = localeToLanguage.firstOrNull{ it.isAvailable && it.isDefault }
				if (task == null) {
					task = localeToLanguage.firstOrNull{ it.isAvailable }
				}
			}
		} else {
			task = null
		}
	}
	val picked = task
	return if (picked != null) {
		val name = picked.name
		val subs = selection?.subs
		// The flags are 1 when the picked name appears (ignoring case) in the list and 0
		// otherwise; a null or empty list gives 0.
		val inSubs = if (subs != null && subs.isNotEmpty() && subs.any {  it.name.equals(name, true)  }) 1 else 0
		val dubs = selection?.dubs
		val inDubs = if (dubs != null && dubs.isNotEmpty() && dubs.any {  it.name.equals(name, true)  }) 1 else 0
		// languageUnavailable is true when the picked name is absent from subs, or when English
		// was asked for and the name is among the dubs; e.g. request "fr" with "Main" only in dubs
		// gives inSubs=0 and so true.
		TrackChoice(kind=name, languageUnavailable=inSubs == 0 || (isEnglishLanguage(normalized) && inDubs != 0))
	} else {
		val useDubs = isEnglishLanguage(normalized) && (selection?.dubs?.isNotEmpty() ?: false)
		val list = if (useDubs) {
			selection!!.dubs!!
		} else {
			selection?.subs ?: emptyList()
		}
		// Tries the requested name, then the default track, then the first one; an empty list
		// gives null, and languageUnavailable simply mirrors useDubs.
		var task2: AudioTrack? = list.firstOrNull{ it.name.equals(requestedName, true) }
		if (task2 == null) {
			task2 = list.firstOrNull{ it.isDefault }
			if (task2 == null) {
				task2 = list.firstOrNull()
			}
		}
		if (task2 != null) {
			TrackChoice(kind=task2.name, languageUnavailable=useDubs)
		} else {
			null
		}
	}
}

/**
 * Dubs come before subs, and only the first track for each lowercased name is kept, so a dub hides
 * a sub with the same name; a null selection yields an empty list.
 */
fun distinctTracks(selection: TrackSelection?): ArrayList<AudioTrack> {
	var dubs: List<AudioTrack>? = null
	var subs: List<AudioTrack>? = if (selection != null) selection.subs else null
	val empty: List<AudioTrack> = emptyList()
	if (subs == null) {
		subs = empty
	}
	if (selection != null) {
		dubs = selection.dubs
	}
	val combined = (if (dubs != null) dubs else empty) + subs
	val set = HashSet<String>()
	val unique = ArrayList<AudioTrack>()
	for (track in combined) {
		// Locale.ROOT keeps the key independent of the device locale, so names with letters like
		// "I" lowercase the same everywhere.
		val key = track.name.lowercase(Locale.ROOT)
		if (set.add(key)) {
			unique.add(track)
		}
	}
	return unique
}

/**
 * Builds the total width from measured glyph widths and the height from a one-line TextMeasurer
 * layout. When animated with a non-null duration, every change to text, duration, animated or
 * extra snaps the pulse to 0 and animates it back to 1, sliding the glyphs up into place.
 */
@Composable
fun RenderSubtitleText(
	text: String,
	duration: Long?,
	modifier: ImageSpec = ImageSpec,
	style: StyledText,
	color: Long = LocalContentColor.current.value,
	animated: Boolean,
	extra: Any? = DefaultKey,
	label: String = text,
	fallback: Long? = duration
) {
	val density = LocalDensity.current
	val spanStyle = style.spanStyle
	val fontFeatures = remember(spanStyle.fontFeatureSettings) {
		val settings = spanStyle.fontFeatureSettings
		// Null or blank settings are dropped, and tabular figures are always appended; "'liga' 0"
		// becomes "'liga' 0, 'tnum' 1".
		listOfNotNull(if (settings == null || settings.isBlank()) null else settings, "'tnum' 1").joinToString(", ")
	}
	val fontFamilyResolver = LocalFontFamilyResolver.current
	val typefaceState = fontFamilyResolver.resolve(
		spanStyle.fontFamily,
		spanStyle.fontWeight ?: FontWeight.Normal,
		spanStyle.fontStyle?.value ?: 0,
		spanStyle.fontSynthesis?.value ?: 65535
	)
	// Reading the resolved State here makes composition follow typeface loading, and the value is
	// also a key of the paint below.
	val typeface = typefaceState.value
	val paint = remember(density, style, typeface, color, fontFeatures) {
		val textPaint = TextPaint(129)
		val face = typefaceState.value
		textPaint.typeface = face as Typeface
		textPaint.textSize = density.textUnitToPx(spanStyle.fontSize)
		textPaint.color = toArgb(color)
		textPaint.fontFeatureSettings = fontFeatures
		val letterSpacing = spanStyle.letterSpacing
		// unit type of the packed text unit: 0 is unspecified, 8589934592L is em
		val spacing = letterSpacing and 0xff00000000L
		if (spacing != 0L) {
			// Em spacing is passed through as-is; other units are converted to px and divided by
			// the text size, because Paint.letterSpacing is in ems: 2px at 20px text gives 0.1.
			textPaint.letterSpacing = if (spacing == 8589934592L) textUnitValue(letterSpacing) else density.textUnitToPx(letterSpacing) / textPaint.textSize
		}
		textPaint
	}
	// Both remembers are keyed on extra, so a new extra resets the pulse to 1 and the roll state
	// to label and fallback.
	val pulse = remember(extra) { Animatable(1.0f) }
	val rollState = remember(extra) {
		mutableStateOf(RollState(label, fallback, true, splitGlyphs(label, label, true)))
	}
	// animateTo suspends until the pulse reaches 1, so rollState is replaced only after the
	// animation finishes; if a key changes first, the effect is cancelled before that line runs.
	LaunchedEffect(text, duration, animated, extra) {
		if (animated && duration != null) {
			pulse.snapTo(0f)
			pulse.animateTo(1f)
		}
		rollState.value = RollState(text, duration, true, splitGlyphs(text, text, true))
	}
	// Without animation, the glyphs are split from the current text on every composition, and
	// rollState is ignored.
	val glyphs = if (animated && duration != null) rollState.value.glyphs else splitGlyphs(text, text, true)
	// The per-glyph widths give the x advance while drawing, and their sum gives the box width.
	val widths = remember(glyphs, paint) {
		glyphs.map { paint.measureText(it.text) }
	}
	val totalWidth = widths.sum()
	val fm = paint.fontMetrics
	val lineHeight = fm.bottom - fm.top
	val measureResolver = LocalFontFamilyResolver.current
	val measureDensity = LocalDensity.current
	val layoutDirection = LocalLayoutDirection.current
	val textMeasurer = remember(measureResolver, measureDensity, layoutDirection) {
		TextMeasurer(measureResolver, measureDensity, layoutDirection, 2)
	}
	// Only the height of this single-line, non-wrapping layout is used; the width comes from the
	// glyph widths.
	val layout = remember(text, style, typefaceState.value, textMeasurer, fontFeatures) {
		textMeasurer.measure(AnnotatedString(text), style.copy(fontFeatureSettings = fontFeatures), softWrap = false, maxLines = 1)
	}
	// the measured height is the low 32 bits of the packed size
	val layoutHeight = (layout.size and 0xffffffffL).toInt().toFloat()
	// Rounding the pixel sizes up before converting to dp keeps glyph edges inside the box;
	// 101.3px becomes 102px.
	val sized = modifier.size(density.pxToDp(ceil(totalWidth)), density.pxToDp(ceil(layoutHeight)))
	// Text drawn on a Canvas has no semantics of its own, so the full text is exposed as the
	// content description.
	val contentModifier = sized.semantics { contentDescription = text }
	Canvas(contentModifier) {
		// glyphs are shifted down by the part of the animation still to run
		val progress = if (animated && duration != null) pulse.value else 1f
		// Centres the font line inside the layout height, with fm.top negative: for a height of
		// 30, top -20 and bottom 6, lineHeight is 26 and baseline is 2+20=22; at progress 0 the
		// glyphs sit one lineHeight lower.
		val baseline = (layoutHeight - lineHeight) / 2f - fm.top
		val canvas = drawContext.canvas.nativeCanvas
		var x = 0f
		glyphs.forEachIndexed { index, glyph ->
			canvas.drawText(glyph.text, x, baseline + (1f - progress) * lineHeight, paint)
			x += widths[index]
		}
	}
}

/**
 * Tries, in order, an exact code match, the label against the display name, the label against the
 * raw input, "Native" for Japanese, any code with a "ja" prefix and then the first entry; an empty
 * list gives null. E.g. "ja-JP" against [en, Native] reaches the "Native" step.
 */
fun findMatchingLanguage(language: String, list: List<Language>): Language? {
	val normalized = LocaleUtils.normalize(language)

	val isJapanese = normalized.substringBefore('-').equals("ja", ignoreCase = true) || language.equals("Japanese", ignoreCase = true)

	var match = list.firstOrNull { it.code.equals(normalized, true) }
	if (match == null) {
		match = list.firstOrNull { it.label.equals(LocaleUtils.displayName(normalized), true) }
		if (match == null) {
			match = list.firstOrNull { it.label.equals(language, true) }
			if (match == null) {
				match = if (isJapanese) {
					list.firstOrNull { it.label.equals("Native", true) }
				} else null
				if (match == null) {
					// A null code makes the safe call yield null, which does not equal "ja".
					return list.firstOrNull { it.code?.substringBefore('-').equals("ja", true) }
						?: list.firstOrNull()
				}
			}
		}
	}
	return match
}

/**
 * Comparison is exact, so "HTTPS" returns false.
 */
fun isSecureScheme(url: Scheme): Boolean {
	return when (url.scheme) {
		"https", "wss" -> true
		else -> false
	}
}

/**
 * Each frame scrolls by the animated value minus what has been consumed so far. With delta 100,
 * frames 30, 70, 100 and an edge at 50, the calls consume 30, then 20, then 0, and 50 is returned.
 */
suspend fun animateScrollDelta(state: ScrollableState, delta: Float, animationSpec: AnimationSpec<Float>): Float {
	var consumed = 0f
	state.scroll(MutatePriority.Default) {
		animate(0f, delta, animationSpec = animationSpec) { value, _ ->
			consumed += scrollBy(value - consumed)
		}
	}
	return consumed
}

// copies the children of a vector group into the given group component, recursing into nested groups
fun populateGroup(group: GroupComponent, vectorGroup: VectorGroup) {
	val children = vectorGroup.children
	val size = children.size
	for (i in 0 until size) {
		val node = children[i]
		if (node is VectorPath) {
			val path = PathComponent()
			path.pathData = node.pathData
			// The even-odd flag becomes fill type 1; otherwise it is 0.
			path.pathFillType = if (node.evenOdd) 1 else 0
			path.name = node.name
			path.fill = node.fill
			path.fillAlpha = node.fillAlpha
			path.stroke = node.stroke
			path.strokeAlpha = node.strokeAlpha
			path.strokeLineWidth = node.strokeLineWidth
			path.strokeLineCap = node.strokeLineCap
			path.strokeLineJoin = node.strokeLineJoin
			path.trimPathStart = node.trimPathStart
			path.trimPathEnd = node.trimPathEnd
			path.trimPathOffset = node.trimPathOffset
			// Inserting at the source index i keeps the children in their source order.
			group.insertAt(i, path)
		} else if (node is VectorGroup) {
			val child = GroupComponent()
			child.name = node.name
			child.rotation = node.rotation
			child.scaleX = node.scaleX
			child.scaleY = node.scaleY
			child.translationX = node.translationX
			child.translationY = node.translationY
			child.pivotX = node.pivotX
			child.pivotY = node.pivotY
			child.clipPathData = node.clipPathData
			// The child group is filled recursively before it is inserted into its parent.
			populateGroup(child, node)
			group.insertAt(i, child)
		}
	}
}

// builds the character for the given digit in the same digit range as the glyph's first character
fun digitCharFor(glyph: DigitGlyph, digit: Int): String {
	val text = glyph.text
	val first = text[0]
	// Subtracting the first character's digit value gives the zero of its range, and the digit is
	// then added; "7" with digit 2 gives '7'-7='0', then '2'. An empty text or a non-digit first
	// character throws.
	return (first - first.digitToInt() + digit).toString()
}

/**
 * ["720p","Auto","1080p"," 720p "] becomes ["1080p","720p"]; labels without digits score 0 and
 * sort last, and since sortedWith is stable, ties keep their input order.
 */
fun qualityLabels(playback: PlaybackSources): List<String> {
	val sources = playback.sources ?: emptyList()
	val labels = sources.map { it.label.trim() }
	return labels
		.filter { !it.isBlank() && !it.equals("Auto", true) && !it.equals("default", true) }
		.distinct()
		.sortedWith(compareByDescending { label -> label.filter { it.isDigit() }.toIntOrNull() ?: 0 })
}

/**
 * A plan that resolves to null, whether unsupported or expired without allowExpired, throws
 * IllegalStateException; otherwise the client copy sends no cookies and routes every network
 * request through the resolved plan's intercept.
 */
fun buildPlaybackSource(client: HttpClient, headers: Map<String, String>, plan: PlaybackPlan, allowExpired: Boolean): PlaybackSource {
	val resolved = resolvePlaybackPlan(plan, allowExpired = allowExpired)
	if (resolved != null) {
		val builder = client.newBuilder()
		builder.cookieJar = CookieJar.NO_COOKIES
		builder.networkInterceptors.add(Interceptor { chain -> resolved.intercept(chain) })
		val dataSourceFactory = HttpDataSourceFactory(HttpClient(builder))
		// credentials and app headers are not passed on as default request headers
		val forwarded = headers.filterKeys { key ->
			!key.equals("Authorization", ignoreCase = true) &&
				!key.equals("Proxy-Authorization", ignoreCase = true) &&
				!key.equals("Cookie", ignoreCase = true) &&
				!key.equals("X-API-Key", ignoreCase = true) &&
				!key.startsWith("X-Sampleapp-", ignoreCase = true)
		}
		// Only the filtered headers become the default request properties; the dropped keys are
		// matched ignoring case, with one prefix dropped as a whole.
		dataSourceFactory.setDefaultRequestProperties(forwarded)
		return PlaybackSource(dataSourceFactory, resolved)
	}
	throw IllegalStateException("Unsupported or expired Shiro playback plan")
}

/**
 * Each unset span and paragraph field is replaced by a default and set fields are kept; the
 * platform style is carried over unchanged.
 */
fun resolveDefaults(style: StyledText, direction: LayoutDirection): StyledText {
	val span = style.spanStyle
	val foreground = if (span.foreground == UnspecifiedForeground) DefaultForeground else span.foreground
	// unit type 0 marks an unspecified text unit
	val fontSize = if ((span.fontSize and 0xff00000000L) == 0L) DefaultFontSize else span.fontSize
	val fontWeight = span.fontWeight ?: FontWeight.Normal
	val fontStyle = FontStyle(span.fontStyle?.value ?: 0)
	val fontSynthesis = FontSynthesis(span.fontSynthesis?.value ?: 65535)
	val fontFamily = span.fontFamily ?: FontFamily.Default
	val fontFeatureSettings = span.fontFeatureSettings ?: ""
	val letterSpacing = if ((span.letterSpacing and 0xff00000000L) == 0L) DefaultLetterSpacing else span.letterSpacing
	val shift = span.baselineShift?.multiplier ?: 0f
	// A NaN multiplier becomes a shift of 0.
	val baselineShift = BaselineShift(if (!shift.isNaN()) shift else 0f)
	val geometricTransform = span.geometricTransform ?: TextGeometricTransform.None
	val localeList = span.localeList ?: LocaleList.current
	// 16L is the packed unspecified color
	val background = if (span.background == 16L) DefaultBackgroundColor else span.background
	val decoration = span.decoration ?: TextDecoration.None
	val shadow = span.shadow ?: Shadow.None
	val drawStyle = span.drawStyle ?: Fill
	val resolvedSpan = SpanStyle(
		foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
		letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow, drawStyle
	)

	val paragraph = style.paragraphStyle
	var textAlign = paragraph.textAlign
	if (textAlign == 0) {
		textAlign = 5
	}
	var textDirection = paragraph.textDirection
	// Two direction values depend on the layout direction and resolve to one value for Ltr and
	// another for Rtl; every other value is kept.
	if (textDirection == 3) {
		textDirection = when (direction) {
			LayoutDirection.Ltr -> 4
			LayoutDirection.Rtl -> 5
		}
	} else if (textDirection == 0) {
		textDirection = when (direction) {
			LayoutDirection.Ltr -> 1
			LayoutDirection.Rtl -> 2
		}
	}
	val lineHeight = if ((paragraph.lineHeight and 0xff00000000L) == 0L) DefaultLineHeight else paragraph.lineHeight
	val textIndent = paragraph.textIndent ?: TextIndent.None
	val lineBreak = if (paragraph.lineBreak == 0) LineBreak.Simple else paragraph.lineBreak
	val hyphens = if (paragraph.hyphens == 0) 1 else paragraph.hyphens
	val textMotion = paragraph.textMotion ?: TextMotion.Static
	val resolvedParagraph = ParagraphStyle(
		textAlign, textDirection, lineHeight, textIndent, paragraph.platformParagraphStyle,
		paragraph.lineHeightStyle, lineBreak, hyphens, textMotion
	)
	return StyledText(resolvedSpan, resolvedParagraph, style.platformStyle)
}

/**
 * Unlike animateScrollDelta, this jumps in a single scrollBy and returns only the part the state
 * consumed.
 */
suspend fun scrollDelta(state: ScrollableState, delta: Float): Float {
	var consumed = 0f
	state.scroll(MutatePriority.Default) {
		consumed = scrollBy(delta)
	}
	return consumed
}

// prefers an HLS source, then an MP4 source, then the first one
fun preferredSource(playback: PlaybackSources): VideoSource? {
	val sources = playback.sources ?: emptyList()
	return sources.firstOrNull {
		// Matches on the MIME type or the URL extension, ignoring case; null sources give null.
		it.type.contains("mpegurl", true) || it.type.contains("m3u8", true) || it.url.contains(".m3u8", true)
	} ?: sources.firstOrNull {
		it.type.contains("mp4", true) || it.type.contains("video/mp4", true) || it.url.contains(".mp4", true)
	} ?: sources.firstOrNull()
}

suspend fun shouldNotify(
	kind: NotificationKind,
	showId: String?,
	preferences: NotificationPreferences,
	watchStatus: suspend (String) -> WatchStatus?
): Boolean {
	if (!preferences.isEnabled(kind)) {
		return false
	}
	// only new-episode alerts depend on the watch status of the show
	if (kind != NotificationKind.NEW_EPISODES) {
		return true
	}
	// A null or blank id gives false without calling watchStatus, which receives the trimmed id.
	val id = showId?.trim()?.takeIf { !it.isBlank() } ?: return false
	return watchStatus(id) == WatchStatus.WATCHING
}

/**
 * Copies the four edge values into a new Bounds.
 */
fun toBounds(bounds: MutableBounds): Bounds = Bounds(bounds.left, bounds.top, bounds.right, bounds.bottom)

/**
 * Valid when 0 <= index < size. A non-negative index with a negative size throws
 * IllegalArgumentException; (5,3) gives "index (5) must be less than size (3)".
 */
fun requireElementIndex(index: Int, size: Int) {
	if (index >= 0 && index < size) {
		return
	}
	val message: String
	if (index >= 0) {
		if (size < 0) {
			throw IllegalArgumentException("negative size: $size")
		}
		message = TemplateStrings.format("%s (%s) must be less than size (%s)", "index", index, size)
	} else {
		message = TemplateStrings.format("%s (%s) must not be negative", "index", index)
	}
	throw IndexOutOfBoundsException(message)
}

/**
 * Same checks and messages as requireElementIndex, formatted with TemplateFormatter.
 */
fun verifyElementIndex(index: Int, size: Int) {
	if (index >= 0 && index < size) {
		return
	}
	val message: String
	if (index >= 0) {
		if (size < 0) {
			throw IllegalArgumentException("negative size: $size")
		}
		message = TemplateFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
	} else {
		message = TemplateFormatter.format("%s (%s) must not be negative", "index", index)
	}
	throw IndexOutOfBoundsException(message)
}

/**
 * Valid when 0 <= start <= end <= size. The message reports a bad start first, then a bad end,
 * then end < start: (2,1,5) reports the order, and (1,7,5) gives "end index (7) must not be
 * greater than size (5)".
 */
fun verifyIndexRange(start: Int, end: Int, size: Int) {
	if (start < 0 || end < start || end > size) {
		throw IndexOutOfBoundsException(
			if (start >= 0 && start <= size) {
				if (end >= 0 && end <= size) {
					TemplateFormatter.format("end index (%s) must not be less than start index (%s)", end, start)
				} else {
					describeIndexBound("end index", end, size)
				}
			} else {
				describeIndexBound("start index", start, size)
			}
		)
	}
}

/**
 * A non-negative index with a negative size throws IllegalArgumentException instead of returning a
 * message.
 */
fun describeIndexBound(description: String, index: Int, size: Int): String {
	if (index < 0) {
		return TemplateFormatter.format("%s (%s) must not be negative", description, index)
	}
	if (size >= 0) {
		return TemplateFormatter.format("%s (%s) must not be greater than size (%s)", description, index, size)
	}
	throw IllegalArgumentException("negative size: $size")
}

/**
 * Same rules as verifyIndexRange, but messages are formatted with TemplateStrings via
 * indexBoundMessage.
 */
fun requireIndexRange(start: Int, end: Int, size: Int) {
	if (start < 0 || end < start || end > size) {
		throw IndexOutOfBoundsException(
			if (start >= 0 && start <= size) {
				if (end >= 0 && end <= size) {
					TemplateStrings.format("end index (%s) must not be less than start index (%s)", end, start)
				} else {
					indexBoundMessage("end index", end, size)
				}
			} else {
				indexBoundMessage("start index", start, size)
			}
		)
	}
}

/**
 * Same as describeIndexBound, but formatted with TemplateStrings.
 */
fun indexBoundMessage(description: String, index: Int, size: Int): String {
	if (index < 0) {
		return TemplateStrings.format("%s (%s) must not be negative", description, index)
	}
	if (size >= 0) {
		return TemplateStrings.format("%s (%s) must not be greater than size (%s)", description, index, size)
	}
	throw IllegalArgumentException("negative size: $size")
}
