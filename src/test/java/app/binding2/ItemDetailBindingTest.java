/*
 * Inflates item_detail through DataBindingUtil, using a plain Application instead of the app's
 * own. The test checks that the result is an ItemDetailBinding whose fields are the very views of
 * the inflated tree, found by id. It also checks that the binding's root maps back to that same
 * binding.
 */
package app.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.xandroidmw.zxctsoptic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemDetailBindingTest {

    @Test
    public void inflatingItemDetailGivesItsBindingOverItsViews() {
        Context context = ApplicationProvider.getApplicationContext();
        // Inflating with no parent and attachToParent false makes the binding's root the layout's
        // own top view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_detail,
                null, false);

        assertTrue(binding instanceof ItemDetailBinding);
        ItemDetailBinding detail = (ItemDetailBinding) binding;
        View root = detail.getRoot();
        // assertSame checks identity, so each field must be the inflated view itself, not an equal
        // copy.
        assertSame(root, detail.rootLayout);
        assertSame(root.findViewById(R.id.vze), detail.titleText);
        assertSame(root.findViewById(R.id.ebf), detail.detailText);
        assertSame(root.findViewById(R.id.lpb), detail.iconImage);
        assertSame(root.findViewById(R.id.q7j), detail.markerView);
        assertEquals("Title text", detail.titleText.getText().toString());
        // getBinding on the root must return the same binding that the inflation tied to it.
        assertSame(detail, DataBindingUtil.getBinding(root));
    }
}
