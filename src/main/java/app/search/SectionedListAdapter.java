/*
 * RecyclerView adapter that lists articles by url and groups them under category headers. A header
 * appears only on the first item of each run of equal categories. Each view holder binds its
 * article and attaches a click listener, and the header color is fixed at construction. If equal
 * categories are not adjacent in dataList, that category gets a header at the start of each run.
 */
package app.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xandroidmw.zxctsoptic.R;

import app.model.Article;
import app.ui.recycler.BaseSectionAdapter;
import app.ui.recycler.BaseViewHolder2;
import app.ui.recycler.ItemClickListener;

public class SectionedListAdapter extends BaseSectionAdapter<Article> {
    /**
     * Text color applied to every visible header.
     */
    public int headerColor;

    public SectionedListAdapter(Context context, int headerColor) {
        super(context);
        this.headerColor = headerColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // initViews resolves the two text views that bindData later fills.
        return new BaseViewHolder2(parent, R.layout.c66) {
            public TextView headerText;
            public TextView itemText;

            @Override
            public void initViews() {
                headerText = itemView.findViewById(R.id.chi);
                itemText = itemView.findViewById(R.id.rw3);
            }

            @Override
            public void bindData(Object data, int position) {
                Article item = (Article) data;
                itemView.setOnClickListener(new ItemClickListener(this, item));
                itemText.setText(item.url);
                // A header is shown when the category differs from the previous item's
                boolean equals = position > 0 ? !TextUtils.equals(SectionedListAdapter.this.dataList.get(position - 1).category, item.category) : true;
                if (equals) {
                    headerText.setTextColor(headerColor);
                    headerText.setVisibility(View.VISIBLE);
                    headerText.setText(item.category);
                } else {
                    // GONE rather than INVISIBLE, so non-header rows take no header space and a
                    // recycled header row is hidden again.
                    headerText.setVisibility(View.GONE);
                }
            }
        };
    }


}
