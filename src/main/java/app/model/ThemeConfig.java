/*
 * Gathers display settings for a themed view from a Context and carries them through a Parcel. The
 * constructor fills every field with defaults taken from theme attributes, resources and display
 * metrics. writeToParcel and the Parcel constructor must keep the same field order, which ends
 * with the context slot.
 */
package app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.qq.e.R;

import app.strings.lookup.codes.decoder.StringDecoder;

import app.ui.theme.ResourceHelper;

import app.view.support.style.attr.util.AttrResolver;

public class ThemeConfig implements Parcelable {

    public Context context;

    public boolean enabled;

    public String[] tags;

    public String title;

    public int textSize;

    public int primaryColor;

    public int textColor;

    public int blackColor;

    // 图标
    public int icon;

    public int altIcon;
    public float density;

    public int accentColor;

    public boolean showIcon;

    public ThemeConfig(Context context) {
        this.context = context;
        this.enabled = true;
        this.tags = null;
        this.title = StringDecoder.decode(new byte[]{}, 249);
        this.textSize = 12;
        // When the colorPrimary attribute resolves to 0, the color resource cvn is used instead,
        // and primaryColor keeps that value as it is, without passing it through getColor2.
        int attr = AttrResolver.resolveAttr(context, R.attr.colorPrimary);
        if (attr == 0) {
            attr = com.xandroidmw.zxctsoptic.R.color.cvn;
        }
        this.primaryColor = attr;
        this.textColor = 18;
        this.blackColor = ResourceHelper.getColor2(this.context, R.color.black);
        this.icon = com.xandroidmw.zxctsoptic.R.drawable.iyl;
        this.altIcon = com.xandroidmw.zxctsoptic.R.drawable.f8h;
        // Converts 14 scaled units to pixels, rounded to the nearest whole number. For example,
        // with scaledDensity 2.0, 14 * 2.0 + 0.5 = 28.5, which truncates to 28 and is stored as
        // 28.0f.
        density = (int) (this.context.getResources().getDisplayMetrics().scaledDensity * 14 + 0.5f);
        int atti = AttrResolver.resolveAttr(context, R.attr.colorPrimary);
        if (atti == 0) {
            atti = com.xandroidmw.zxctsoptic.R.color.cvn;
        }
        // Uses the same lookup and fallback as primaryColor, but the result goes through
        // getColor2, so accentColor holds a color value rather than an id.
        this.accentColor = ResourceHelper.getColor2(this.context, atti);
        this.showIcon = true;
    }

    /**
     * Returns null on an instance rebuilt from a Parcel.
     */
    public Context getContext() {
        return context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // writeStringArray accepts a null tags array, and createStringArray gives null back for
        // it.
        dest.writeStringArray(this.tags);
        dest.writeString(this.title);
        dest.writeInt(this.textSize);
        dest.writeInt(this.primaryColor);
        dest.writeInt(this.textColor);
        dest.writeInt(this.blackColor);
        dest.writeInt(this.icon);
        dest.writeInt(this.altIcon);
        dest.writeFloat(this.density);
        dest.writeInt(this.accentColor);
        dest.writeByte(this.showIcon ? (byte) 1 : (byte) 0);
        // a Context is not parcelled: a null in its place, which the reader takes back
        dest.writeParcelable(null, flags);
    }

    public ThemeConfig(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.tags = in.createStringArray();
        this.title = in.readString();
        this.textSize = in.readInt();
        this.primaryColor = in.readInt();
        this.textColor = in.readInt();
        this.blackColor = in.readInt();
        this.icon = in.readInt();
        this.altIcon = in.readInt();
        this.density = in.readFloat();
        this.accentColor = in.readInt();
        this.showIcon = in.readByte() != 0;
        this.context = in.readParcelable(Context.class.getClassLoader());
    }

    public static final Creator<ThemeConfig> CREATOR = new Creator<ThemeConfig>() {
        @Override
        public ThemeConfig createFromParcel(Parcel source) {
            return new ThemeConfig(source);
        }

        @Override
        public ThemeConfig[] newArray(int size) {
            return new ThemeConfig[size];
        }
    };
}
