/*
 * Holds one article's fields and carries them through a Parcel. writeToParcel writes id, title,
 * url, author, category, summary and favorite, and the Parcel constructor reads them back in that
 * same order, so any new field must go in the same place in both.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Article implements Parcelable {

    public Article() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String id;

    public String title;

    public String url;

    public String author;

    public String category;

    public String summary;

    public boolean favorite;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.author);
        dest.writeString(this.category);
        dest.writeString(this.summary);
        // favorite travels as a single byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
    }

    public Article(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.author = in.readString();
        this.category = in.readString();
        this.summary = in.readString();
        this.favorite = in.readByte() != 0;
    }

    /**
     * Parcel readers use CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
