/*
 * Three-level cascading picker over province, city and county records, which are read from a raw
 * JSON resource into static lists shared by every instance. provinceIndex, cityIndex and
 * countyIndex are positions in the per-level lists provinces, cities and counties; the lower two
 * lists are rebuilt by filtering the shared lists on the parent's id. tabIndex decides which of
 * these lists the single ListView shows through AreaAdapter. onItemClick records the pick, clears
 * the levels below, and either opens the next tab or calls finish, which reports positions and
 * records to the listeners. updateTabs reads the lists by the stored indexes, so it must run after
 * any index or list change.
 */
package com.android.jinvovocni.widget.library.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.library.bean.City;
import com.android.jinvovocni.widget.library.bean.County;
import com.android.jinvovocni.widget.library.bean.Province;
import com.android.jinvovocni.widget.library.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / county picker. Three tabs ("请选择" until picked) over one list: picking a
 * province lists its cities, picking a city lists its counties, and picking a county (or a level
 * without entries) reports the whole address and the positions picked. A tab tap goes back to
 * that level. The regions ship with the app in res/raw/region.json (tables provinces, cities
 * with province_id, counties with city_id, as the beans read them).
 */
public class AddressSelector implements AdapterView.OnItemClickListener {
    private static final String TAG = "AddressSelector";
    private static final int INDEX_PROVINCE = 0;
    private static final int INDEX_CITY = 1;
    private static final int INDEX_COUNTY = 2;

    /**
     * Filled once by loadRegions and afterwards only read; pickers copy or filter them and do not
     * change them.
     */
    private static List<Province> allProvinces;
    private static List<City> allCities;
    private static List<County> allCounties;

    private final Context context;
    private final View view;
    private final TextView textViewProvince;
    private final TextView textViewCity;
    private final TextView textViewCounty;
    private final View indicator;
    private final ListView listView;
    private final AreaAdapter adapter = new AreaAdapter();

    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;
    private onSelectorAreaPositionListener selectorAreaPositionListener;

    /**
     * Per-level lists of this picker; cities and counties hold only the children of the currently
     * picked province and city.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private List<County> counties = new ArrayList<>();
    /**
     * -1 means nothing is picked at that level; each index is valid only for its own level's list
     * as it stands.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int countyIndex = -1;
    private int tabIndex = INDEX_PROVINCE;

    private float textSize = 14;
    private int selectedColor;
    private int unSelectedColor;

    public AddressSelector(Context context) {
        this.context = context;
        selectedColor = 0xFFF1453B;
        unSelectedColor = 0xFF333333;
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        textViewProvince = (TextView) view.findViewById(R.id.tv_province);
        textViewCity = (TextView) view.findViewById(R.id.tv_city);
        textViewCounty = (TextView) view.findViewById(R.id.tv_county);
        indicator = view.findViewById(R.id.indicator);
        listView = (ListView) view.findViewById(R.id.lv_area);
        ImageView close = (ImageView) view.findViewById(R.id.iv_colse);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCloseListener != null) {
                    dialogCloseListener.dialogclose();
                }
            }
        });
        textViewProvince.setOnClickListener(new TabClick(INDEX_PROVINCE));
        textViewCity.setOnClickListener(new TabClick(INDEX_CITY));
        textViewCounty.setOnClickListener(new TabClick(INDEX_COUNTY));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        loadRegions(context);
        // A copy, so this picker's province list is a separate list object from the shared one.
        provinces = new ArrayList<>(allProvinces);
        // Opens on the province level with nothing picked.
        showTab(INDEX_PROVINCE);
    }

    /**
     * Reads res/raw/region.json once for all pickers.
     */
    private static synchronized void loadRegions(Context context) {
        // The lists are assigned before the read, so a failed read leaves them empty, and later
        // calls return here without reading again.
        if (allProvinces != null) {
            return;
        }
        allProvinces = new ArrayList<>();
        allCities = new ArrayList<>();
        allCounties = new ArrayList<>();
        // Parsed in two steps: the whole file into a JsonObject, then each named array into a bean
        // list; an absent array gives null and is skipped below.
        try {
            InputStream in = context.getResources().openRawResource(R.raw.region);
            Reader reader = new InputStreamReader(in, "UTF-8");
            Gson gson = new Gson();
            JsonObject root = gson.fromJson(reader, JsonObject.class);
            reader.close();
            List<Province> p = gson.fromJson(root.get("provinces"), new TypeToken<List<Province>>() {}.getType());
            List<City> c = gson.fromJson(root.get("cities"), new TypeToken<List<City>>() {}.getType());
            List<County> k = gson.fromJson(root.get("counties"), new TypeToken<List<County>>() {}.getType());
            if (p != null) {
                allProvinces.addAll(p);
            }
            if (c != null) {
                allCities.addAll(c);
            }
            if (k != null) {
                allCounties.addAll(k);
            }
        } catch (Exception e) {
            // Any failure, including a missing resource or malformed JSON, is only logged through
            // LogUtil.
            LogUtil.d(TAG, "地区数据读取失败 " + e);
        }
    }

    /**
     * The picker's view, for a dialog or a layout to hold.
     */
    public View getView() {
        return view;
    }

    public void setTextSize(int sp) {
        // Stored for the list rows, which AreaAdapter sizes on each bind; notifyDataSetChanged
        // rebinds the visible rows.
        textSize = sp;
        textViewProvince.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textViewCity.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textViewCounty.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        adapter.notifyDataSetChanged();
    }

    /**
     * Colour (a colour resource) of the line under the current tab.
     */
    public void setIndicatorBackgroundColor(int colorRes) {
        indicator.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Colour (a colour resource) of the current tab and of the picked entry.
     */
    public void setTextSelectedColor(int colorRes) {
        selectedColor = ContextCompat.getColor(context, colorRes);
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    /**
     * Colour (a colour resource) of the other tabs and entries.
     */
    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = ContextCompat.getColor(context, colorRes);
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        this.selectorAreaPositionListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        switch (tabIndex) {
            case INDEX_PROVINCE:
                // A new province drops the city and county picks, because their positions belonged
                // to the old lists.
                provinceIndex = position;
                cityIndex = -1;
                countyIndex = -1;
                cities = citiesOf(provinces.get(position).getId());
                counties = new ArrayList<>();
                // A province with no cities in the data ends the pick here and is reported with
                // city and county positions of -1.
                if (cities.isEmpty()) {
                    finish();
                } else {
                    showTab(INDEX_CITY);
                }
                break;
            case INDEX_CITY:
                cityIndex = position;
                countyIndex = -1;
                counties = countiesOf(cities.get(position).getId());
                if (counties.isEmpty()) {
                    finish();
                } else {
                    showTab(INDEX_COUNTY);
                }
                break;
            default:
                // The county level is the last one: the list stays on counties and is rebound so
                // the tick moves to this row before reporting.
                countyIndex = position;
                updateTabs();
                adapter.notifyDataSetChanged();
                finish();
                break;
        }
    }

    /**
     * Scans every city on each call; the result keeps the order of the JSON file.
     */
    private List<City> citiesOf(int provinceId) {
        List<City> result = new ArrayList<>();
        for (City city : allCities) {
            if (city.getProvince_id() == provinceId) {
                result.add(city);
            }
        }
        return result;
    }

    private List<County> countiesOf(int cityId) {
        List<County> result = new ArrayList<>();
        for (County county : allCounties) {
            if (county.getCity_id() == cityId) {
                result.add(county);
            }
        }
        return result;
    }

    /**
     * Reports the picked address and the positions picked at each level (-1 for none).
     */
    private void finish() {
        updateTabs();
        // Each record is null when its index is -1, e.g. a province without cities reports
        // (province, null, null) and positions (p, -1, -1).
        Province province = provinceIndex >= 0 ? provinces.get(provinceIndex) : null;
        City city = cityIndex >= 0 ? cities.get(cityIndex) : null;
        County county = countyIndex >= 0 ? counties.get(countyIndex) : null;
        LogUtil.d(TAG, "选择 " + (province == null ? "" : province.getName())
                + (city == null ? "" : city.getName()) + (county == null ? "" : county.getName()));
        // The positions listener is told before the address listener.
        if (selectorAreaPositionListener != null) {
            selectorAreaPositionListener.selectorAreaPosition(provinceIndex, cityIndex, countyIndex);
        }
        if (listener != null) {
            listener.onAddressSelected(province, city, county);
        }
    }

    private void showTab(int index) {
        tabIndex = index;
        updateTabs();
        adapter.notifyDataSetChanged();
        // Scrolls to the picked row of this level, or to the top when nothing is picked.
        int selected = index == INDEX_PROVINCE ? provinceIndex : index == INDEX_CITY ? cityIndex : countyIndex;
        listView.setSelection(Math.max(selected, 0));
        final TextView tab = index == INDEX_PROVINCE ? textViewProvince
                : index == INDEX_CITY ? textViewCity : textViewCounty;
        // Posted so the indicator reads the tab's width and left edge after the pending layout,
        // which matters when updateTabs has just made this tab visible.
        tab.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = indicator.getLayoutParams();
                lp.width = tab.getWidth();
                indicator.setLayoutParams(lp);
                indicator.setTranslationX(tab.getLeft());
            }
        });
    }

    private void updateTabs() {
        textViewProvince.setText(provinceIndex >= 0 ? provinces.get(provinceIndex).getName() : "请选择");
        // The city tab shows only once a province is picked and that province has cities; the
        // county tab likewise needs a picked city with counties.
        textViewCity.setVisibility(provinceIndex >= 0 && !cities.isEmpty() ? View.VISIBLE : View.GONE);
        textViewCity.setText(cityIndex >= 0 ? cities.get(cityIndex).getName() : "请选择");
        textViewCounty.setVisibility(cityIndex >= 0 && !counties.isEmpty() ? View.VISIBLE : View.GONE);
        textViewCounty.setText(countyIndex >= 0 ? counties.get(countyIndex).getName() : "请选择");
        // The colour marks the level being shown, not which levels have a pick.
        textViewProvince.setTextColor(tabIndex == INDEX_PROVINCE ? selectedColor : unSelectedColor);
        textViewCity.setTextColor(tabIndex == INDEX_CITY ? selectedColor : unSelectedColor);
        textViewCounty.setTextColor(tabIndex == INDEX_COUNTY ? selectedColor : unSelectedColor);
    }

    /**
     * The adapter's rows follow tabIndex, so changing tabIndex and calling notifyDataSetChanged
     * switches the whole list.
     */
    private List<?> currentList() {
        switch (tabIndex) {
            case INDEX_PROVINCE:
                return provinces;
            case INDEX_CITY:
                return cities;
            default:
                return counties;
        }
    }

    private String nameAt(int position) {
        Object item = currentList().get(position);
        if (item instanceof Province) {
            return ((Province) item).getName();
        }
        if (item instanceof City) {
            return ((City) item).getName();
        }
        // Anything neither Province nor City is cast to County, since the three lists hold only
        // these types.
        return ((County) item).getName();
    }

    private class TabClick implements View.OnClickListener {
        private final int index;

        TabClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // A tab tap only switches the shown level; picks at lower levels stay until a new row
            // is chosen.
            showTab(index);
        }
    }

    private class AreaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return currentList().size();
        }

        @Override
        public Object getItem(int position) {
            return currentList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled without a holder, so both TextViews are looked up on every
                // bind.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_area_selector, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_area_name);
            TextView check = (TextView) convertView.findViewById(R.id.tv_area_check);
            // The row of the shown level's pick gets the selected colour and a visible tick; every
            // other row hides the tick.
            int selected = tabIndex == INDEX_PROVINCE ? provinceIndex
                    : tabIndex == INDEX_CITY ? cityIndex : countyIndex;
            boolean isSelected = position == selected;
            name.setText(nameAt(position));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            name.setTextColor(isSelected ? selectedColor : unSelectedColor);
            check.setTextColor(selectedColor);
            check.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * Told when the picker's close button is tapped.
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /**
     * Told the positions of the picked province, city and county in their lists.
     */
    public interface onSelectorAreaPositionListener {
        /**
         * A position is -1 for any level that was not picked.
         */
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition);
    }
}
