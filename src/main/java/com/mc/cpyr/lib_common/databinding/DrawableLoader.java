package com.mc.cpyr.lib_common.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.github.forjrking.drawable.Shape;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the backgrounds that the binding classes give their views (a shape with a gradient and round
 * corners); app.view.util.ViewBackgroundHelper sets the drawable a request makes. Colours come as colour
 * strings ("#ff8800"); one that is no colour (here, a hidden string the decoders give back as a key) is
 * left out of the gradient.
 */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    /** A drawable to be made, for ViewBackgroundHelper. */
    public interface Request {
        Drawable loadDrawable();
    }

    /** The direction of a gradient. */
    public enum GradientAngle {
        LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
        TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM);

        final GradientDrawable.Orientation orientation;

        GradientAngle(GradientDrawable.Orientation orientation) {
            this.orientation = orientation;
        }
    }

    public static Builder create(Shape shape) {
        return new Builder(shape);
    }

    /** The same as {@link #create}, under the names the binding classes call. */
    public static Builder newBuilder(Shape shape) {
        return create(shape);
    }

    public static Builder builder(Shape shape) {
        return create(shape);
    }

    public static final class Builder implements Request {
        private final Shape shape;
        private GradientAngle angle = GradientAngle.LEFT_RIGHT;
        private final List<Integer> colors = new ArrayList<>();
        private float cornerRadiusDp;
        private Integer strokeColor;
        private float strokeWidthDp;

        public Builder(Shape shape) {
            this.shape = shape;
        }

        public Builder setGradient(GradientAngle angle, String... colors) {
            this.angle = angle;
            this.colors.clear();
            for (String color : colors) {
                try {
                    this.colors.add(Color.parseColor(color));
                } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
                    // not a colour (or none, ""): left out
                }
            }
            return this;
        }

        public Builder setCornerRadius(float dp) {
            this.cornerRadiusDp = dp;
            return this;
        }

        public Builder gradient(GradientAngle angle, String... colors) {
            return setGradient(angle, colors);
        }

        public Builder cornerRadius(float dp) {
            return setCornerRadius(dp);
        }

        /** A gradient of colour resources (-1: none), as the sleep page gives them. */
        public Builder gradientRes(GradientAngle angle, int... colorRes) {
            this.angle = angle;
            this.colors.clear();
            for (int res : colorRes) {
                if (res != -1) {
                    this.colors.add(androidx.core.content.ContextCompat.getColor(
                            app.ui.base.AppComponentHolder.getBaseAppComponent().getContext(), res));
                }
            }
            return this;
        }

        /** The drawable, as the pages name the making of it. */
        public Drawable build() {
            return loadDrawable();
        }

        /** One fill colour (a colour string). */
        public Builder solidColor(String color) {
            return setGradient(angle, color);
        }

        /** An outline of {@code widthDp} in {@code color} (a colour string; none when it is no colour). */
        public Builder stroke(String color, float widthDp) {
            try {
                this.strokeColor = Color.parseColor(color);
                this.strokeWidthDp = widthDp;
            } catch (IllegalArgumentException | NullPointerException e) {
                this.strokeColor = null;
            }
            return this;
        }

        @Override
        public Drawable loadDrawable() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape.getGradientShape());
            drawable.setOrientation(angle.orientation);
            if (colors.size() == 1) {
                drawable.setColor(colors.get(0));
            } else if (colors.size() > 1) {
                int[] values = new int[colors.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = colors.get(i);
                }
                drawable.setColors(values);
            }
            drawable.setCornerRadius(cornerRadiusDp * Resources.getSystem().getDisplayMetrics().density);
            if (strokeColor != null) {
                drawable.setStroke(Math.round(strokeWidthDp * Resources.getSystem().getDisplayMetrics().density), strokeColor);
            }
            return drawable;
        }
    }
}
