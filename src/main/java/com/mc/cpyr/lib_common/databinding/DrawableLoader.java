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

    public static final class Builder implements Request {
        private final Shape shape;
        private GradientAngle angle = GradientAngle.LEFT_RIGHT;
        private final List<Integer> colors = new ArrayList<>();
        private float cornerRadiusDp;

        public Builder(Shape shape) {
            this.shape = shape;
        }

        public Builder setGradient(GradientAngle angle, String... colors) {
            this.angle = angle;
            this.colors.clear();
            for (String color : colors) {
                try {
                    this.colors.add(Color.parseColor(color));
                } catch (IllegalArgumentException | NullPointerException e) {
                    // not a colour: left out
                }
            }
            return this;
        }

        public Builder setCornerRadius(float dp) {
            this.cornerRadiusDp = dp;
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
            return drawable;
        }
    }
}
