/*
 * Concrete binding for the detail page layout. The public constructor maps the inflated view tree
 * into a 22-slot array, and the private one hands those views to DetailPageBaseBinding, clears
 * their binding tags and invalidates itself. executeBindings then reads and clears dirtyFlags
 * under the object lock. When bit 0x1 is set, it gives four card layouts rounded rectangle
 * backgrounds with decoded solid colors. Apart from the field's starting value, only invalidateAll
 * sets a flag here, and onFieldChange never marks anything.
 */
package app.ui.binding.detail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.xandroidmw.zxctsoptic.R;

import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.DataBindingComponent;
import app.strings.lookup.codes.decoder.StringDecoder;

public class DetailPageBinding extends DetailPageBaseBinding {

  /**
   * Maps layout ids to array slots 5 to 21. Slots 0 to 4 are not listed, so mapBindings fills them
   * from the layout's binding tags, which is why those views get setTag(null) in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.poa, 5);
    sViewsWithIds.put(R.id.ztd, 6);
    sViewsWithIds.put(R.id.dkt, 7);
    sViewsWithIds.put(R.id.j1l, 8);
    sViewsWithIds.put(R.id.i59, 9);
    sViewsWithIds.put(R.id.ry3, 10);
    sViewsWithIds.put(R.id.l7t, 11);
    sViewsWithIds.put(R.id.zkw, 12);
    sViewsWithIds.put(R.id.qyw, 13);
    sViewsWithIds.put(R.id.gjb, 14);
    sViewsWithIds.put(R.id.x9m, 15);
    sViewsWithIds.put(R.id.zhl, 16);
    sViewsWithIds.put(R.id.swo, 17);
    sViewsWithIds.put(R.id.zvd, 18);
    sViewsWithIds.put(R.id.ost, 19);
    sViewsWithIds.put(R.id.fc7, 20);
    sViewsWithIds.put(R.id.csu, 21);
  }

  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public DetailPageBinding(DataBindingComponent bindingComponent, View view) {
    // 22 is the slot count: the largest index in sViewsWithIds is 21, plus one.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
  }

  // The views are mapped once and handed to the base constructor from the same array.
  private DetailPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot order decides which view lands in which field; for example bindings[21] is passed as
    // the secondList argument and so ends up in the firstList field.
    super(bindingComponent, view, 0, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[3], (ImageView) bindings[10], (ImageView) bindings[6], (RecyclerView) bindings[21], (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[20], (CardView) bindings[12], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[17], (FrameLayout) bindings[18], (RecyclerView) bindings[19], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[16], (AppCompatImageView) bindings[5]);
    this.topCardLayout.setTag(null);
    this.bottomCardLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionLayout.setTag(null);
    this.footerLayout.setTag(null);
    view.setTag(R.id.ex2, this);
    // Schedules the first pass, which is what builds the card backgrounds.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed under the lock, so an invalidateAll that arrives during the
    // pass is not lost: it sets the field again and requests another rebind.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The card backgrounds depend on no variable, so they are only built after a full invalidation.
    if ((dirtyFlags & 0x1) != 0) {
       {
        // Each block builds a rectangle with corner radius 10.0 and a decoded solid color and
        // hands it with its view to ViewBackgroundHelper.bind; middleCardLayout gets no background
        // here.
        ConstraintLayout view = this.topCardLayout;
        Shape shape = Shape.RECTANGLE;
        DrawableLoader.Builder builder = DrawableLoader.newBuilder(shape);
        builder.cornerRadius(10.0F);
        builder.solidColor(Base64Decryptor.decodeBase64(new byte[]{  }, 142));
        ViewBackgroundHelper.bind(view, builder);
      }
       {
        ConstraintLayout view = this.bottomCardLayout;
        Shape shape = Shape.RECTANGLE;
        DrawableLoader.Builder builder = DrawableLoader.newBuilder(shape);
        builder.cornerRadius(10.0F);
        builder.solidColor(StringDecoder.decode(new byte[]{  }, 110));
        ViewBackgroundHelper.bind(view, builder);
      }
       {
        ConstraintLayout view = this.actionLayout;
        Shape shape = Shape.RECTANGLE;
        DrawableLoader.Builder builder = DrawableLoader.newBuilder(shape);
        builder.cornerRadius(10.0F);
        builder.solidColor(Base64Decryptor.decodeBase64(new byte[]{  }, 217));
        ViewBackgroundHelper.bind(view, builder);
      }
       {
        ConstraintLayout view = this.footerLayout;
        Shape shape = Shape.RECTANGLE;
        DrawableLoader.Builder builder = DrawableLoader.newBuilder(shape);
        builder.cornerRadius(10.0F);
        builder.solidColor(StringDecoder.decode(new byte[]{  }, 138));
        ViewBackgroundHelper.bind(view, builder);
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int index, Object object, int resultIndex) {
    // The base was given 0 as its field count, so there is nothing to react to and no change is
    // ever reported as handled.
    return false;
  }
}
