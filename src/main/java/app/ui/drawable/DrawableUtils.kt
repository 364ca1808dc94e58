/*
 * Builds View backgrounds from settings given for each state. applyStateBackground passes one
 * shared Counter to createGradientDrawable once for each of seven states. Each call returns null
 * when all of that state's settings are zero. Otherwise it returns a GradientDrawable with
 * corners, fill and stroke, and adds one to the counter. The final count decides the result: leave
 * the background alone, set the normal drawable directly, or build a StateListDrawable. Sizes are
 * taken in dp and converted with dpToPx, and isZeroInt and isZeroFloat serve the all-zero test.
 */
package app.ui.drawable

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import app.ui.drawable.Counter

/** 将 dp 转换为像素 */
fun View.dpToPx(dp: Float): Float = context.toPixel(dp).toFloat()

/** 根据各状态的参数为 View 设置背景 */
fun View.applyStateBackground(
    normalCornerRadius: Float = 0f,
    normalTopLeftRadius: Float = 0f,
    normalBottomLeftRadius: Float = 0f,
    normalBottomRightRadius: Float = 0f,
    normalTopRightRadius: Float = 0f,
    normalSolidColor: Int = Color.TRANSPARENT,
    normalStrokeColor: Int = Color.TRANSPARENT,
    normalStrokeWidth: Float = 0f,
    normalDashWidth: Float = 0f,
    normalDashGap: Float = 0f,
    normalOrientation: Int = 0,
    normalGradientType: Int = 0,
    normalStartColor: Int = 0,
    normalCenterColor: Int = 0,
    normalEndColor: Int = 0,
    normalCenterX: Float = 0f,
    normalCenterY: Float = 0f,
    normalGradientRadius: Float = 0f,

    checkedCornerRadius: Float = 0f,
    checkedTopLeftRadius: Float = 0f,
    checkedBottomLeftRadius: Float = 0f,
    checkedBottomRightRadius: Float = 0f,
    checkedTopRightRadius: Float = 0f,
    checkedSolidColor: Int = Color.TRANSPARENT,
    checkedStrokeColor: Int = Color.TRANSPARENT,
    checkedStrokeWidth: Float = 0f,
    checkedDashWidth: Float = 0f,
    checkedDashGap: Float = 0f,
    checkedOrientation: Int = 0,
    checkedGradientType: Int = 0,
    checkedStartColor: Int = 0,
    checkedCenterColor: Int = 0,
    checkedEndColor: Int = 0,
    checkedCenterX: Float = 0f,
    checkedCenterY: Float = 0f,
    checkedGradientRadius: Float = 0f,

    checkableCornerRadius: Float = 0f,
    checkableTopLeftRadius: Float = 0f,
    checkableBottomLeftRadius: Float = 0f,
    checkableBottomRightRadius: Float = 0f,
    checkableTopRightRadius: Float = 0f,
    checkableSolidColor: Int = Color.TRANSPARENT,
    checkableStrokeColor: Int = Color.TRANSPARENT,
    checkableStrokeWidth: Float = 0f,
    checkableDashWidth: Float = 0f,
    checkableDashGap: Float = 0f,
    checkableOrientation: Int = 0,
    checkableGradientType: Int = 0,
    checkableStartColor: Int = 0,
    checkableCenterColor: Int = 0,
    checkableEndColor: Int = 0,
    checkableCenterX: Float = 0f,
    checkableCenterY: Float = 0f,
    checkableGradientRadius: Float = 0f,

    focusedCornerRadius: Float = 0f,
    focusedTopLeftRadius: Float = 0f,
    focusedBottomLeftRadius: Float = 0f,
    focusedBottomRightRadius: Float = 0f,
    focusedTopRightRadius: Float = 0f,
    focusedSolidColor: Int = Color.TRANSPARENT,
    focusedStrokeColor: Int = Color.TRANSPARENT,
    focusedStrokeWidth: Float = 0f,
    focusedDashWidth: Float = 0f,
    focusedDashGap: Float = 0f,
    focusedOrientation: Int = 0,
    focusedGradientType: Int = 0,
    focusedStartColor: Int = 0,
    focusedCenterColor: Int = 0,
    focusedEndColor: Int = 0,
    focusedCenterX: Float = 0f,
    focusedCenterY: Float = 0f,
    focusedGradientRadius: Float = 0f,

    pressedCornerRadius: Float = 0f,
    pressedTopLeftRadius: Float = 0f,
    pressedBottomLeftRadius: Float = 0f,
    pressedBottomRightRadius: Float = 0f,
    pressedTopRightRadius: Float = 0f,
    pressedSolidColor: Int = Color.TRANSPARENT,
    pressedStrokeColor: Int = Color.TRANSPARENT,
    pressedStrokeWidth: Float = 0f,
    pressedDashWidth: Float = 0f,
    pressedDashGap: Float = 0f,
    pressedOrientation: Int = 0,
    pressedGradientType: Int = 0,
    pressedStartColor: Int = 0,
    pressedCenterColor: Int = 0,
    pressedEndColor: Int = 0,
    pressedCenterX: Float = 0f,
    pressedCenterY: Float = 0f,
    pressedGradientRadius: Float = 0f,

    selectedCornerRadius: Float = 0f,
    selectedTopLeftRadius: Float = 0f,
    selectedBottomLeftRadius: Float = 0f,
    selectedBottomRightRadius: Float = 0f,
    selectedTopRightRadius: Float = 0f,
    selectedSolidColor: Int = Color.TRANSPARENT,
    selectedStrokeColor: Int = Color.TRANSPARENT,
    selectedStrokeWidth: Float = 0f,
    selectedDashWidth: Float = 0f,
    selectedDashGap: Float = 0f,
    selectedOrientation: Int = 0,
    selectedGradientType: Int = 0,
    selectedStartColor: Int = 0,
    selectedCenterColor: Int = 0,
    selectedEndColor: Int = 0,
    selectedCenterX: Float = 0f,
    selectedCenterY: Float = 0f,
    selectedGradientRadius: Float = 0f,

    enabledCornerRadius: Float = 0f,
    enabledTopLeftRadius: Float = 0f,
    enabledBottomLeftRadius: Float = 0f,
    enabledBottomRightRadius: Float = 0f,
    enabledTopRightRadius: Float = 0f,
    enabledSolidColor: Int = Color.TRANSPARENT,
    enabledStrokeColor: Int = Color.TRANSPARENT,
    enabledStrokeWidth: Float = 0f,
    enabledDashWidth: Float = 0f,
    enabledDashGap: Float = 0f,
    enabledOrientation: Int = 0,
    enabledGradientType: Int = 0,
    enabledStartColor: Int = 0,
    enabledCenterColor: Int = 0,
    enabledEndColor: Int = 0,
    enabledCenterX: Float = 0f,
    enabledCenterY: Float = 0f,
    enabledGradientRadius: Float = 0f,

    normalBackground: Drawable? = null,
    checkedBackground: Drawable? = null,
    checkableBackground: Drawable? = null,
    focusedBackground: Drawable? = null,
    pressedBackground: Drawable? = null,
    selectedBackground: Drawable? = null,
    enabledBackground: Drawable? = null,
) {
    // One Counter is shared by all seven calls below, so each non-null drawable they create adds
    // one to it. Read it only after the last call.
    val counter = Counter(0)
    // Each state's settings become a GradientDrawable, or null when every value for that state is
    // left at its zero default. With all defaults, all seven results are null and the count stays
    // 0.
    val normalDrawable = createGradientDrawable(
        counter, normalCornerRadius, normalTopLeftRadius, normalBottomLeftRadius,
        normalBottomRightRadius, normalTopRightRadius, normalSolidColor, normalStrokeColor,
        normalStrokeWidth, normalDashWidth, normalDashGap, normalOrientation, normalGradientType,
        normalStartColor, normalCenterColor, normalEndColor, normalCenterX, normalCenterY, normalGradientRadius
    )

    val checkedDrawable = createGradientDrawable(
        counter, checkedCornerRadius, checkedTopLeftRadius, checkedBottomLeftRadius,
        checkedBottomRightRadius, checkedTopRightRadius, checkedSolidColor, checkedStrokeColor,
        checkedStrokeWidth, checkedDashWidth, checkedDashGap, checkedOrientation, checkedGradientType,
        checkedStartColor, checkedCenterColor, checkedEndColor, checkedCenterX, checkedCenterY, checkedGradientRadius
    )

    val checkableDrawable = createGradientDrawable(
        counter, checkableCornerRadius, checkableTopLeftRadius, checkableBottomLeftRadius,
        checkableBottomRightRadius, checkableTopRightRadius, checkableSolidColor, checkableStrokeColor,
        checkableStrokeWidth, checkableDashWidth, checkableDashGap, checkableOrientation, checkableGradientType,
        checkableStartColor, checkableCenterColor, checkableEndColor, checkableCenterX, checkableCenterY, checkableGradientRadius
    )

    val focusedDrawable = createGradientDrawable(
        counter, focusedCornerRadius, focusedTopLeftRadius, focusedBottomLeftRadius,
        focusedBottomRightRadius, focusedTopRightRadius, focusedSolidColor, focusedStrokeColor,
        focusedStrokeWidth, focusedDashWidth, focusedDashGap, focusedOrientation, focusedGradientType,
        focusedStartColor, focusedCenterColor, focusedEndColor, focusedCenterX, focusedCenterY, focusedGradientRadius
    )

    val pressedDrawable = createGradientDrawable(
        counter, pressedCornerRadius, pressedTopLeftRadius, pressedBottomLeftRadius,
        pressedBottomRightRadius, pressedTopRightRadius, pressedSolidColor, pressedStrokeColor,
        pressedStrokeWidth, pressedDashWidth, pressedDashGap, pressedOrientation, pressedGradientType,
        pressedStartColor, pressedCenterColor, pressedEndColor, pressedCenterX, pressedCenterY, pressedGradientRadius
    )

    val selectedDrawable = createGradientDrawable(
        counter, selectedCornerRadius, selectedTopLeftRadius, selectedBottomLeftRadius,
        selectedBottomRightRadius, selectedTopRightRadius, selectedSolidColor, selectedStrokeColor,
        selectedStrokeWidth, selectedDashWidth, selectedDashGap, selectedOrientation, selectedGradientType,
        selectedStartColor, selectedCenterColor, selectedEndColor, selectedCenterX, selectedCenterY, selectedGradientRadius
    )

    val enabledDrawable = createGradientDrawable(
        counter, enabledCornerRadius, enabledTopLeftRadius, enabledBottomLeftRadius,
        enabledBottomRightRadius, enabledTopRightRadius, enabledSolidColor, enabledStrokeColor,
        enabledStrokeWidth, enabledDashWidth, enabledDashGap, enabledOrientation, enabledGradientType,
        enabledStartColor, enabledCenterColor, enabledEndColor, enabledCenterX, enabledCenterY, enabledGradientRadius
    )

    // The count equals the number of non-null drawables, from 0 to 7.
    val sum = counter.count
    // Example: pressed and normal configured gives a sum of 2. That builds a state list with the
    // pressed entry and then normal as the fallback.
    when {
        sum == 0 -> return // 没有设置任何状态背景
        // The drawable is used bare only when the single configured state is normal. A lone
        // pressed drawable goes to the else branch, so it still shows only while pressed.
        sum == 1 && normalDrawable != null -> {
            background = normalDrawable // 只有默认状态背景
        }
        else -> {
            // StateListDrawable picks the first entry whose spec matches the view's current
            // states, so the order of these addState calls sets the priority. Checked beats
            // pressed, for example. Views are enabled by default, so an enabled drawable is
            // usually chosen ahead of the fallback. A state left unconfigured adds no entry.
            val stateListDrawable = StateListDrawable()
            checkedDrawable?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), it) }
            checkableDrawable?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_checkable), it) }
            focusedDrawable?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), it) }
            pressedDrawable?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), it) }
            selectedDrawable?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), it) }
            enabledDrawable?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), it) }
            // A spec of {0} acts as a catch-all, because a zero ends a state spec. When no normal
            // drawable was built, the view's previous background becomes that fallback, so it
            // still shows outside the configured states. The elvis part runs only for a null
            // normalDrawable, because otherwise let returns addState's Unit.
            normalDrawable?.let { stateListDrawable.addState(intArrayOf(0), it) } ?: background?.let {
                stateListDrawable.addState(intArrayOf(0), it)
            }
            // Replaces any earlier background, including one just reused as the fallback entry.
            background = stateListDrawable
        }
    }
}

/**
 * 创建状态背景的方法
 * @param counter 状态背景计数器
 * @param cornerRadius 圆角半径
 * @param topLeftRadius 左上角半径
 * @param bottomLeftRadius 左下角半径
 * @param bottomRightRadius 右下角半径
 * @param topRightRadius 右上角半径
 * @param solidColor 纯色填充
 * @param strokeColor 边框颜色
 * @param strokeWidth 边框宽度
 * @param dashWidth 虚线宽度
 * @param dashGap 虚线间隙
 * @param orientation 渐变方向
 * @param gradientType 渐变类型
 * @param startColor 渐变色开始颜色
 * @param centerColor 渐变色中间颜色
 * @param endColor 渐变色结束颜色
 * @param centerX 渐变色中心X坐标
 * @param centerY 渐变色中心Y坐标
 * @param gradientRadius 渐变半径
 */
fun View.createGradientDrawable(
    counter: Counter,
    cornerRadius: Float,
    topLeftRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float,
    topRightRadius: Float,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    dashWidth: Float,
    dashGap: Float,
    orientation: Int,
    gradientType: Int,
    startColor: Int,
    centerColor: Int,
    endColor: Int,
    centerX: Float,
    centerY: Float,
    gradientRadius: Float
): Drawable? {
    // Color.TRANSPARENT is 0, so default colors count as unset. Any single non-zero value, even
    // only a stroke width or a dash gap, yields a drawable and adds to the counter.
    if (cornerRadius.isZeroFloat && topLeftRadius.isZeroFloat && bottomLeftRadius.isZeroFloat && bottomRightRadius.isZeroFloat && topRightRadius.isZeroFloat && solidColor.isZeroInt && strokeColor.isZeroInt && strokeWidth.isZeroFloat && dashWidth.isZeroFloat && dashGap.isZeroFloat && orientation.isZeroInt && gradientType.isZeroInt && startColor.isZeroInt && centerColor.isZeroInt && endColor.isZeroInt && centerX.isZeroFloat && centerY.isZeroFloat && gradientRadius.isZeroFloat) {
        return null
    }

    // A new drawable is created on every call, so states never share a drawable instance.
    val drawable = GradientDrawable()

    // 设置圆角
    drawable.cornerRadii = if (cornerRadius == 0f) {
        // This per-corner path is used when cornerRadius is 0. cornerRadii takes x,y pairs in the
        // order top-left, top-right, bottom-right, bottom-left, with each radius used for both
        // axes. Example: topLeftRadius 4 with the others at 0 rounds only the top-left corner, by
        // dpToPx(4).
        floatArrayOf(
            dpToPx(topLeftRadius), dpToPx(topLeftRadius),
            dpToPx(topRightRadius), dpToPx(topRightRadius),
            dpToPx(bottomRightRadius), dpToPx(bottomRightRadius),
            dpToPx(bottomLeftRadius), dpToPx(bottomLeftRadius)
        )
    } else {
        // Any non-zero cornerRadius overrides all four per-corner values. For example,
        // cornerRadius 8 with topLeftRadius 2 gives every corner dpToPx(8).
        floatArrayOf(
            dpToPx(cornerRadius), dpToPx(cornerRadius),
            dpToPx(cornerRadius), dpToPx(cornerRadius),
            dpToPx(cornerRadius), dpToPx(cornerRadius),
            dpToPx(cornerRadius), dpToPx(cornerRadius)
        )
    }

    // 设置填充
    if (solidColor != Color.TRANSPARENT) {
        // A solid color wins, so the gradient colors are ignored whenever solidColor is non-zero.
        drawable.setColor(solidColor)
    } else if (startColor != Color.TRANSPARENT || centerColor != Color.TRANSPARENT || endColor != Color.TRANSPARENT) {
        // A transparent centerColor produces a two-stop gradient, so transparent can never be a
        // middle stop. For example, start red, center 0 and end blue yields [red, blue]. If only
        // one end color is set, the other stop is transparent.
        drawable.colors = if (centerColor == Color.TRANSPARENT) intArrayOf(startColor, endColor) else intArrayOf(
            startColor,
            centerColor,
            endColor
        )
        // gradientType is passed through unchecked as GradientDrawable's own constant:
        // LINEAR_GRADIENT, RADIAL_GRADIENT or SWEEP_GRADIENT.
        drawable.gradientType = gradientType
        // Each code from 0 to 7 moves the gradient's start 45 degrees clockwise, beginning at the
        // top. Any other value falls back to TOP_BOTTOM, the same as 0.
        drawable.orientation = when (orientation) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            6 -> GradientDrawable.Orientation.LEFT_RIGHT
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.TOP_BOTTOM
        }
        // Center and radius only matter for radial gradients, so they are set only in that case.
        if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
            // Centers are fractions of the bounds. A value of 0 is read as unset and replaced by
            // 0.5, so a center exactly at the left or top edge cannot be requested.
            drawable.setGradientCenter(
                if (centerX == 0f) 0.5f else centerX,
                if (centerY == 0f) 0.5f else centerY
            )
            // The radius is given in dp like the corner sizes. Left at 0, it stays 0 pixels.
            drawable.gradientRadius = dpToPx(gradientRadius)
        }
    }

    // 计数器加1，代表设置了状态背景
    counter.count++
    // 设置边框和虚线
    drawable.setStroke(context.toPixel(strokeWidth), strokeColor, dpToPx(dashWidth), dpToPx(dashGap))
    // The stroke set just above has its width converted with context.toPixel directly, because
    // setStroke takes an integer width. The dash sizes go through dpToPx. The stroke is applied
    // even when width and color are both 0.
    return drawable
}

/**
 * 判断整数是否为零
 */
val Int.isZeroInt: Boolean
    get() = this == 0

/**
 * 判断浮点数是否为零
 */
val Float.isZeroFloat: Boolean
    get() = this == 0f
