/*
 * Shows a city picker screen: a city list read from a local database, with an alphabet side bar, a
 * header and an autocomplete search field. The header holds a selected-city slot and two grids of
 * city buttons. initView, called from onCreate after the layout is set, reads theme settings from
 * the launching intent and queries the repository for the full list, the index letters and both
 * grids. It then registers this activity as the listener for the widgets and the event bus. A grid
 * button, the selected-city slot and a search suggestion all end in finishWithCity, which records
 * a timestamp for the chosen entry, posts the city on the event bus and returns it as the activity
 * result. A NameHolder event received through the bus fills the selected-city slot.
 */
package com.tz.gg.zz.citypicker.ui;

import app.model.Article;
import app.model.NameHolder;
import app.model.Placeholder;
import app.model.ThemeConfig;
import app.search.SearchResultAdapter;
import app.search.SectionedListAdapter;
import lib.city.picker.core.kit.util.DimenUtils;
import app.ui.theme.ResourceHelper;
import app.ui.theme.ThemeIds;
import app.data.repo.RecordRepository;
import app.crypto.base64.Base64Decryptor;
import app.crypto.builder.BuilderStringDecoder;
import app.strings.lookup.codes.decoder.StringDecoder;
import base.ui.activity.PhraseViewModel;
import org.greenrobot.eventbus.Subscribe;
import lib.city.picker.core.kit.widget.recycler.NewsFragmentCallback;
import lib.city.picker.core.kit.widget.recycler.BaseSectionAdapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.xandroidmw.zxctsoptic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends PhraseViewModel implements View.OnClickListener, NewsFragmentCallback.OnItemClickListener, WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher {
    /**
     * Backs both the sectioned list and the search adapter; an index into it plus the adapter's
     * header count gives a row position for scrollToPos.
     */
    public List<Article> allCities;
    public String[] cityNames;
    /**
     * Taken from the theme's textSize and clamped to 12 in initView before it is used as the
     * hot-city query limit.
     */
    public int hotCityCount;
    public SectionedListAdapter listAdapter;
    public GridLayout secondGridLayout;
    public TextView secondGridTitleTextView;
    public AutoCompleteTextView searchEditText;
    public TextView selectedClearTextView;
    public TextView selectedTextView;
    public Article selectedCity;
    public WaveSideBar sideBar;
    public List<Article> hotCities;
    public boolean showSelectedCity;
    public ImageButton backButton;
    public ThemeConfig themeConfig;
    public ImageButton clearSearchButton;
    public SearchResultAdapter searchResultAdapter;
    /**
     * Filled lazily: maps an index letter to the first index in allCities whose category equals
     * it; recreated in initView.
     */
    public HashMap<String, Integer> letterPosMap;
    public GridLayout hotCityGridLayout;
    public List<String> letters;
    public TextView hotCityTextView;
    /**
     * Pixel width given to every grid button; computed once when the header is built, so
     * createCityButton must run after that.
     */
    public int gridColumnWidth;
    /**
     * Repository opened on the theme's title; every query and write in this activity goes through
     * it.
     */
    public RecordRepository sqLiteHelper;
    public View headerView;
    public RefreshRecyclerView refreshRecyclerView;
    public List<Article> popularCities;
    public FrameLayout selectedLayout;
    public View title_bar;

    /**
     * Resolves a key string for the city, then stamps it and hands the city back. The key is the
     * summary when it is set. Otherwise a lookup by url runs. If url finds no row, a lookup by id
     * runs when id is set, else a lookup by title. Only the first row of any lookup is used.
     */
    public void finishWithCity(Article city) {
        RecordRepository repository = this.sqLiteHelper;
        Objects.requireNonNull(repository);
        String hotCityStr = null;
        // Receives the current time in milliseconds as text, which becomes the stored timestamp
        // value.
        StringBuilder timeBuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(city.summary)) {
            hotCityStr = city.summary;
        } else {
            Cursor cursor = repository.getDataSource().query(StringDecoder.decode(new byte[]{}, 180), city.url);
            if (cursor.moveToNext()) {
                hotCityStr = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 35)));
                cursor.close();
            } else if (!TextUtils.isEmpty(city.id)) {
                cursor = repository.getDataSource().query(Base64Decryptor.decodeBase64(new byte[]{}, 223), city.id);
                if (cursor.moveToNext()) {
                    hotCityStr = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeBase64(new byte[]{}, 166)));
                    cursor.close();
                }
            } else {
                cursor = repository.getDataSource().query(StringDecoder.decode(new byte[]{}, 96), city.title);
                if (cursor.moveToNext()) {
                    hotCityStr = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeBase64(new byte[]{}, 72)));
                    cursor.close();
                }
            }
        }
        // With no key found nothing is written, but the city is still posted and returned below.
        if (hotCityStr != null) {
            // Sized for two entries because the insert path adds the key next to the timestamp.
            ContentValues values = new ContentValues(2);
            values.put(Base64Decryptor.decodeBase64(new byte[]{}, 164), timeBuilder.append(System.currentTimeMillis()).toString());

            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE; the returned count tells
            // whether a row for this key already existed.
            int updatedRows = repository.getDataSource().update(StringDecoder.decode(new byte[]{}, 78), 5, values, StringDecoder.decode(new byte[]{}, 112), hotCityStr);
            // Zero rows updated means no record yet, so the key is added to the same values and a
            // new row is inserted with the timestamp.
            if (updatedRows <= 0) {
                values.put(Base64Decryptor.decodeBase64(new byte[]{}, 135), hotCityStr);
                repository.getDataSource().insert(Base64Decryptor.decodeBase64(new byte[]{}, 91), 5, values);
            }
        }


        // Bus subscribers receive the chosen city as well as the caller that reads the activity
        // result.
        org.greenrobot.eventbus.EventBus.getDefault().post(city);
        Intent resultIntent = new Intent();
        resultIntent.putExtra(Base64Decryptor.decodeBase64(new byte[]{}, 156), city);
        // -1 is Activity.RESULT_OK; the city travels as the intent extra.
        this.setResult(-1, resultIntent);
        this.finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Hides the clear button while the field is empty but keeps its space in the layout.
        this.clearSearchButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * One index entry scrolls to position 0, the top of the header. Any other letter scrolls to
     * the first city in that category, offset past the headers. For example, a first match at
     * index 5 with one header goes to row 6. A letter with no city neither scrolls nor gets
     * cached.
     */
    public void onSelectIndexItem(String letter) {
        if (StringDecoder.decode(new byte[]{-71}, 154).equals(letter)) {
            this.scrollToPos(0);
            return;
        }
        // Cached values are indexes into allCities, so the header count is added on each use
        // rather than stored.
        Integer cachedPos = this.letterPosMap.get(letter);
        if (cachedPos != null) {
            int pos = cachedPos;
            this.scrollToPos(this.listAdapter.getHeaderCount() + pos);
            return;
        }
        // Linear scan from the start, so the first city with the category wins and its index is
        // cached for later taps.
        for (int i = 0; i < this.allCities.size(); i++) {
            if (this.allCities.get(i).category.equals(letter)) {
                letterPosMap.put(letter, i);
                this.scrollToPos(listAdapter.getHeaderCount() + i);
                break;
            }
        }
    }

    /**
     * Does nothing until initView has found the header's text view. When the feature is off, the
     * text view is GONE (8) and selectedCity is left unchanged. A city shows its url and makes the
     * slot clickable, so onClick can pass it on. A null city shows a placeholder string and
     * removes the click listener, so the slot can never finish with null.
     */
    public final void showSelectedCity(Article city) {

        if (this.selectedTextView == null) {
            return;
        }
        if (!this.showSelectedCity) {
            this.selectedTextView.setVisibility(8);
        } else {
            this.selectedTextView.setVisibility(View.VISIBLE);
            this.selectedCity = city;
            if (this.selectedCity != null) {
                this.selectedTextView.setText(city.url);
                this.selectedClearTextView.setVisibility(View.VISIBLE);
                this.selectedLayout.setOnClickListener(this);
            } else {
                this.selectedTextView.setText(this.getResources().getString(R.string.ppt));
                this.selectedClearTextView.setVisibility(View.INVISIBLE);
                this.selectedLayout.setOnClickListener(null);
            }

        }


    }

    /**
     * Offset 0 puts the row at the top edge instead of merely bringing it into view; the cast
     * relies on the LinearLayoutManager set in initView.
     */
    public void scrollToPos(int pos) {
        ((LinearLayoutManager) this.refreshRecyclerView.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(pos, 0);
    }

    /**
     * Builds a fresh button sized for one grid column each call: 42dp tall, gridColumnWidth wide,
     * with 10dp right and bottom margins as the gap and 3dp padding.
     */
    public Button createCityButton() {
        int margin = DimenUtils.dpToPx(this.getApplicationContext(), 10.0F);
        int padding = DimenUtils.dpToPx(this.getApplicationContext(), 3.0F);
        Button button = new Button(this);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = DimenUtils.dpToPx(this.getApplicationContext(), 42.0F);
        layoutParams.width = this.gridColumnWidth;
        layoutParams.bottomMargin = margin;
        layoutParams.rightMargin = margin;
        button.setLayoutParams(layoutParams);
        button.setPadding(padding, padding, padding, padding);
        // Gravity 17 is Gravity.CENTER.
        button.setGravity(17); //居中显示
        button.setBackgroundResource(R.drawable.bp);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(this.getResources().getColor(com.qq.e.R.color.black));
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP.
        button.setTextSize(1, 15.0F);
        return button;
    }

    /**
     * Needs the content view already set, since every widget comes from findViewById. Order
     * matters: the theme config is read before widgets are styled, and the repository is opened
     * before any query. The adapter is set on the list before the header is attached to it.
     */
    public void initView() {
        Intent intent = this.getIntent();
        this.themeConfig = (ThemeConfig) intent.getParcelableExtra(StringDecoder.decode(new byte[]{}, 56));
        // Falls back to a default config when the launcher passed none.
        if (this.themeConfig == null) {
            ThemeConfig themeConfig = new ThemeConfig(this.getApplicationContext());
            this.themeConfig = themeConfig;
        }

        // Set on either path so the ResourceHelper lookups below have a context.
        this.themeConfig.context = this.getApplicationContext();
        ThemeConfig config = this.themeConfig;
        this.showSelectedCity = config.enabled;
        this.selectedCity = null;
        this.cityNames = config.tags;
        this.hotCityCount = config.textSize;

        this.title_bar = this.findViewById(R.id.yc7);
        this.backButton = (ImageButton) this.findViewById(R.id.n5q);
        this.clearSearchButton = (ImageButton) this.findViewById(R.id.y55);
        this.refreshRecyclerView = (RefreshRecyclerView) this.findViewById(R.id.kc);
        this.sideBar = (WaveSideBar) this.findViewById(R.id.iku);
        this.searchEditText = (AutoCompleteTextView) this.findViewById(R.id.nla);
        this.backButton.setOnClickListener(this);
        this.clearSearchButton.setOnClickListener(this);
        this.searchEditText.addTextChangedListener(this);
        //theme_color
        config = this.themeConfig;
        this.title_bar.setBackgroundDrawable(ResourceHelper.getDrawable2(config.context, config.primaryColor));

        this.searchEditText.setTextSize(1, this.themeConfig.textColor);
        this.searchEditText.setTextColor(this.themeConfig.blackColor);

        config = this.themeConfig;
        this.searchEditText.setBackgroundDrawable(ResourceHelper.getDrawable2(config.context, config.icon));

        config = this.themeConfig;
        this.backButton.setImageDrawable(ResourceHelper.getDrawable2(config.context, config.altIcon));

        this.sideBar.setTextColor(this.themeConfig.accentColor);
        this.sideBar.setTextSize(this.themeConfig.density);


        // 67108864 is WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, so content draws under
        // the status bar and the title bar is grown by the status bar height below.
        if (this.themeConfig.showIcon) {
            this.getWindow().addFlags(67108864);
            Context appContext = this.getApplicationContext();
            // The height is cached in ThemeIds.colorPrimary and looked up through reflection only
            // while that value is not positive; if the lookup throws, it stays as it was and the
            // title bar keeps only its base height.
            if (ThemeIds.colorPrimary <= 0) {
                try {
                    Class<?> resourceClass = Class.forName(Base64Decryptor.decodeBase64(new byte[]{}, 245));
                    Object resourceInstance = resourceClass.newInstance();
                    int resId = Integer.parseInt(resourceClass.getField(StringDecoder.decode(new byte[]{}, 0)).get(resourceInstance).toString());
                    ThemeIds.colorPrimary = appContext.getResources().getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            int statusBarHeight = ThemeIds.colorPrimary;
            // -1 is MATCH_PARENT; the height is the base title dimension plus the status bar
            // height.
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, this.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.y7e) + statusBarHeight);
            View titleBar = this.title_bar;
            //得到View默认paddingTop
            titleBar.setPadding(0, titleBar.getPaddingTop() + statusBarHeight, 0, 0);
            this.title_bar.setLayoutParams(titleParams);
        }


        // Needed for whenLocationSucc to receive events; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        RecordRepository regionCities = new RecordRepository(this.getApplicationContext(), this.themeConfig.title);
        this.sqLiteHelper = regionCities;

        // Reads the full city list once; the same list feeds the section adapter and the search
        // adapter.
        Cursor cityCursor = regionCities.getDataSource().query(Base64Decryptor.decodeBase64(new byte[]{}, 164));
        List<Article> cityList = regionCities.readItems(cityCursor);
        cityCursor.close();
        this.allCities = cityList;


        Cursor letterCursor = this.sqLiteHelper.getDataSource().query(Base64Decryptor.decodeBase64(new byte[]{}, 8));


        // Capacity is the row count plus one for the entry added before the cursor rows.
        ArrayList<String> letterList = new ArrayList<>(letterCursor.getCount() + 1);
        letterList.add(Base64Decryptor.decodeBase64(new byte[]{}, 238));

        while (letterCursor.moveToNext()) {
            letterList.add(letterCursor.getString(letterCursor.getColumnIndex(Base64Decryptor.decodeBase64(new byte[]{}, 37))));
        }

        letterCursor.close();
        this.letters = letterList;

        this.listAdapter = new SectionedListAdapter(this.getApplicationContext(), this.themeConfig.accentColor);
        this.refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        this.refreshRecyclerView.setAdapter(this.listAdapter);


        RefreshRecyclerView recyclerView = this.refreshRecyclerView;
        // Null only on the first call, so the header's views, grids and queries below run once per
        // activity.
        View header = this.headerView;
        // the header is inflated and filled only once
        if (header == null) {
            this.headerView = LayoutInflater.from(this).inflate(R.layout.kqb, this.refreshRecyclerView.getRecyclerView(), false);
            this.selectedTextView = (TextView) this.headerView.findViewById(R.id.kvq);
            this.selectedLayout = (FrameLayout) this.headerView.findViewById(R.id.i8n);
            this.selectedClearTextView = (TextView) this.headerView.findViewById(R.id.ccu);
            this.hotCityTextView = (TextView) this.headerView.findViewById(R.id.j2r);
            this.hotCityGridLayout = (GridLayout) this.headerView.findViewById(R.id.wc2);
            this.secondGridTitleTextView = (TextView) this.headerView.findViewById(R.id.ak0);
            this.secondGridLayout = (GridLayout) this.headerView.findViewById(R.id.rue);
            Context appContext = this.getApplicationContext();
            // Screen width is cached in ThemeIds.screenWidth so later pickers skip the
            // WindowManager lookup.
            int screenWidth = ThemeIds.screenWidth;
            if (screenWidth <= 0) {
                screenWidth = ((WindowManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, 166))).getDefaultDisplay().getWidth();
                ThemeIds.screenWidth = screenWidth;
            }
            // Both grids use the hot grid's padding and column count. Example: a 1080px screen
            // with 30px padding each side, 3 columns and 10dp = 30px gives (1080 - 60) / 3 - 30 =
            // 310px per button.
            this.gridColumnWidth = (screenWidth - this.hotCityGridLayout.getPaddingRight() - this.hotCityGridLayout.getPaddingLeft()) / this.hotCityGridLayout.getColumnCount()
                    - DimenUtils.dpToPx(this, 10.0F);
            // The header views now exist, so this applies the feature flag; selectedCity is null
            // here, so the placeholder shows.
            showSelectedCity(this.selectedCity);
            int hotCount = this.hotCityCount;
            // Caps the grid at 12 buttons, for example 20 becomes 12 while 8 stays 8.
            if (hotCount > 12) {
                hotCount = 12;
            }
            this.hotCityCount = hotCount;
            RecordRepository repository = this.sqLiteHelper;
            // The limit is passed to the query as a string argument.
            Cursor hotCursor = repository.getDataSource().query(StringDecoder.decode(new byte[]{}, 220), BuilderStringDecoder.concat(hotCount, ""));
            List<Article> hotList = repository.readItems(hotCursor);
            hotCursor.close();
            this.hotCities = hotList;
            if (hotList.size() > 0) {
                this.hotCityTextView.setVisibility(View.VISIBLE);
                this.hotCityGridLayout.setVisibility(View.VISIBLE);
                // Cleared first so buttons are never appended twice.
                this.hotCityGridLayout.removeAllViews();
                for (int i = 0; i < this.hotCities.size(); i++) {
                    Article city = this.hotCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.url);
                    button.setOnClickListener(this);
                    button.setTag(city);
                    // Every grid button shares this id, so onClick recognises it and reads the
                    // city from the tag.
                    button.setId(R.id.ch5);
                    this.hotCityGridLayout.addView(button);
                }
            } else {
                this.hotCityTextView.setVisibility(8);
                this.hotCityGridLayout.setVisibility(8);
            }
            String[] names = this.cityNames;
            if (names != null && names.length != 0) {
                RecordRepository namesRepository = this.sqLiteHelper;
                Objects.requireNonNull(namesRepository);
                // Builds one repeated segment per name, at most 12, so a list of 15 names yields
                // 12 segments.
                int placeholderCount = names.length <= 12 ? names.length : 12;
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < placeholderCount; i++) {
                    buffer.append(Base64Decryptor.decodeBase64(new byte[]{}, 153));
                }
                com.squareup.sqlbrite3.BriteDatabase database = namesRepository.getDataSource();
                StringBuilder builder = new StringBuilder()
                        .append(Base64Decryptor.decodeBase64(new byte[]{}, 109)).append(buffer.substring(1, buffer.length()));
                Cursor namesCursor = database.query(BuilderStringDecoder.appendDecoded(new byte[]{}, 129, builder), names);
                List<Article> namedCities = namesRepository.readItems(namesCursor);
                namesCursor.close();
                this.popularCities = namedCities;
            } else {
                RecordRepository popularRepository = this.sqLiteHelper;
                // Without configured names, the second grid falls back to a query limited to 12
                // rows.
                Cursor popularCursor = popularRepository.getDataSource().query(Base64Decryptor.decodeBase64(new byte[]{}, 235), "12");
                List<Article> popularList = popularRepository.readItems(popularCursor);
                popularCursor.close();
                this.popularCities = popularList;
            }
            List<Article> popular = this.popularCities;
            // A null or empty result hides the second grid and its title instead of showing an
            // empty block.
            if (popular != null && !popular.isEmpty()) {
                this.secondGridTitleTextView.setVisibility(View.VISIBLE);
                this.secondGridLayout.setVisibility(View.VISIBLE);
                this.secondGridLayout.removeAllViews();
                for (int i = 0; i < this.popularCities.size(); i++) {
                    Article city = this.popularCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.url);
                    button.setOnClickListener(this);
                    button.setTag(city);
                    button.setId(R.id.ch5);
                    this.secondGridLayout.addView(button);
                }
            } else {
                this.secondGridTitleTextView.setVisibility(8);
                this.secondGridLayout.setVisibility(8);
            }
            header = this.headerView;
        }

        // header views are keyed from 10000 upwards
        if (recyclerView.getAdapter() != null) {
            // The key counts up from the current header count, so each added header gets a
            // distinct key.
            BaseSectionAdapter adapter = recyclerView.getAdapter();
            adapter.headerViews.o0OOO000(adapter.getHeaderCount() + 10000, header);
        }

        this.refreshRecyclerView.setOnItemClickListener(this);
        // Pull-to-refresh is switched off; the list only changes when initView reloads it.
        this.refreshRecyclerView.refreshLayout.setEnabled(false);


        BaseSectionAdapter sectionAdapter = this.listAdapter;
        List<Article> cities = this.allCities;
        Objects.requireNonNull(sectionAdapter);
        // A null list is replaced by an empty one, so the adapter always has a non-null item list.
        sectionAdapter.items = cities == null ? new ArrayList<>(0) : cities;
        this.listAdapter.notifyDataSetChanged();


        // Recreated here so no cached position outlives the list it was computed from.
        this.letterPosMap = new HashMap<>(this.letters.size());
        WaveSideBar waveSideBar = this.sideBar;
        List<String> letterItems = this.letters;
        waveSideBar.setIndexItems(letterItems.toArray(new String[letterItems.size()]));
        this.sideBar.setOnSelectIndexItemListener(this);

        // The search adapter shares the same city list and repository as the main list.
        SearchResultAdapter searchAdapter = this.searchResultAdapter = new SearchResultAdapter(this.getApplicationContext(), this.allCities, this.sqLiteHelper);
        this.searchEditText.setAdapter(searchAdapter);
        this.searchEditText.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must come before initView, which looks up views in this layout.
        this.setContentView(R.layout.rb3);


        this.initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers receive a Placeholder event whenever the picker is destroyed, including
        // right after a selection has finished it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Placeholder());
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The suggestion is read from the adapter at the clicked position; its url is put in the
        // field before finishing with it.
        Article city = (Article) parent.getAdapter().getItem(position);
        this.searchEditText.setText(city.url);
        this.finishWithCity(city);
    }

    /**
     * Runs on the main thread because it updates header views. It first looks for an exact name
     * match. With none, it replaces the last two characters of the name with a suffix and queries
     * again. A name shorter than two characters makes the replace throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(NameHolder event) {
        RecordRepository repository = this.sqLiteHelper;

        String cityName = event.value;

        Cursor cursor = repository.getDataSource().query(StringDecoder.decode(new byte[]{}, 0), cityName);
        List<Article> matches = repository.readItems(cursor);
        cursor.close();
        if (matches.size() <= 0) {
            String suffix = StringDecoder.decode(new byte[]{}, 138);
            String replacedName = new StringBuilder(cityName).replace(cityName.length() - 2, cityName.length(), suffix).toString();
            Cursor fallbackCursor = repository.getDataSource().query(StringDecoder.decode(new byte[]{}, 120), replacedName);
            matches = repository.readItems(fallbackCursor);
            fallbackCursor.close();
        }

        // Only a unique match fills the slot; zero or several matches show the placeholder.
        this.showSelectedCity(matches.size() == 1 ? matches.get(0) : null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.n5q) {
            this.onBackPressed();
        } else if (id == R.id.y55) {
            this.searchEditText.setText("");
        } else if (id == R.id.i8n) {
            this.finishWithCity(this.selectedCity);
        } else if (id == R.id.ch5) {
            Article city = (Article) view.getTag();
            this.finishWithCity(city);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
