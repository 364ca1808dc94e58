/*
 * List adapter that shows articles by their url and refreshes its contents through a Filter that
 * queries the record repository. performFiltering turns the typed text into query arguments, reads
 * the resulting cursor into Article objects and closes it. publishResults swaps in the new list
 * and notifies the attached view. getView reuses rows through a ViewHolder stored as each row's
 * tag.
 */
package app.search;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.qq.e.R;

import app.model.Article;
import app.data.repo.RecordRepository;
import app.crypto.base64.Base64Decryptor;
import app.ui.theme.ResourceHelper;
import app.crypto.builder.BuilderStringDecoder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter implements Filterable {

    public Context context;

    /**
     * Replaced wholesale by publishResults; getCount, getItem and getView all read it.
     */
    public List<Article> items;

    public RecordRepository dataSource;

    public SearchResultAdapter(Context context, List<Article> items, RecordRepository dataSource) {
        this.context = context;
        this.items = items;
        this.dataSource = dataSource;
    }

    public class ViewHolder {
        public TextView label;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever filtering reorders the list.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String filterString = constraint.toString().trim();
                FilterResults results = new FilterResults();
                // Blank or whitespace-only input yields an empty list with count 0, so
                // publishResults clears the rows and invalidates.
                if (filterString.length() == 0) {
                    results.values = new ArrayList<Article>();
                } else {
                    RecordRepository repository = dataSource;
                    // The trimmed input seeds a builder that appendDecoded extends into the query
                    // text, which is then passed as both of query's last two arguments.
                    StringBuilder builder = BuilderStringDecoder.begin(constraint.toString().trim());
                    String queryText = BuilderStringDecoder.appendDecoded(new byte[]{}, 226, builder);
                    Cursor cursor = repository.getDataSource()
                            .query(Base64Decryptor.decrypt(new byte[]{}, 189), queryText, queryText);
                    List<Article> result = repository.readItems(cursor);
                    // The cursor is closed once readItems has built the list from it.
                    cursor.close();
                    results.count = ((ArrayList<Article>) result).size();
                    results.values = result;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<Article>) results.values;
                // A non-empty result refreshes the rows; an empty one tells the view its data is
                // no longer valid.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows inflate the platform one-line layout and keep their ViewHolder as the tag.
        // Recycled rows fetch it back, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
            holder.label = convertView.findViewById(android.R.id.text1);
            holder.label.setTextColor(ResourceHelper.getColor2(context, R.color.black));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position must lie within the current items list, which may have been replaced by
        // filtering.
        Article result = items.get(position);
        holder.label.setText(result.url);
        return convertView;
    }
}
