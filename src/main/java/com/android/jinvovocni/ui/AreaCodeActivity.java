/*
 * Shows a searchable, letter-indexed list of countries and regions and hands the chosen dialing
 * code back to the activity that started it. initView reads the bundled JSON through getJson,
 * parses it into personList sorted by pinyin, and gives that list to MyAdapter. Search text, the
 * side letter bar and list scrolling then all work on personList and the adapter. Scrolling moves
 * the highlighted letter in WordsNavigation. Touching a letter jumps the list to the first entry
 * with that header and briefly shows the letter in the centre view. Tapping an entry returns
 * result code 2001 with the code and name, then finishes.
 */
package com.android.jinvovocni.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.areacode.LocalGroupSearch;
import com.android.jinvovocni.widget.areacode.adapter.MyAdapter;
import com.android.jinvovocni.widget.areacode.bean.Person;
import com.android.jinvovocni.widget.areacode.view.WordsNavigation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own letter-bar and scroll listener, so initView and initListView register it
 * by passing this.
 */
public class AreaCodeActivity extends BaseActivity implements WordsNavigation.onWordsChangeListener, AbsListView.OnScrollListener {
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.words)
    WordsNavigation words;
    private MyAdapter adapter;
    /**
     * Holds the full parsed and sorted list; search results go to the adapter as a separate list,
     * so this one stays unfiltered and is what onScroll and updateListView index into.
     */
    private List<Person> personList;
    /**
     * Created in initView and used only to hide the centre letter view after a delay.
     */
    private Handler handler;
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.tv_clenr)
    TextView tvClenr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_areacode;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {
        setTile();
        String json = getJson();
        json(json);
        // Must come after json(), because the adapter is built from personList; the handler is
        // also created before the letter-bar listener is registered, so updateWord always finds
        // it.
        initListView();
        handler = new Handler();
        words.setOnWordsChangeListener(this);//获取到侧边字母的表头
        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters through LocalGroupSearch; empty text, as after the clear
                // button, restores the full list. When nothing matches, a toast is shown and the
                // adapter still receives the result, so the list is emptied.
                if (s != null && s.length() > 0) {
                    List<Person> matches = LocalGroupSearch.searchGroup(s, personList);
                    if (matches == null || matches.size() <= 0) {
                        ToastUtil.showToast(AreaCodeActivity.this, "搜索为空");
                    }
                    //显示数据
                    adapter.updateList(matches);
                } else {
                    //显示原来的数据
                    adapter.updateList(personList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each array element's five string fields become one Person, with nameZH as the first
     * constructor argument. personList gets a fresh list before the loop, so an empty array leaves
     * it empty. A JSONException from getString (for a missing key) is printed and stops the loop,
     * leaving the entries added so far, unsorted. If the text is not a JSON array at all, the
     * exception comes before personList is assigned.
     */
    private void json(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            personList = new ArrayList<>();
            if (jsonArray.length() > 0) {
                Person p;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String areaCode = jsonObject.getString("areaCode");
                    String code = jsonObject.getString("code");
                    String country_id = jsonObject.getString("country_id");
                    String nameEN = jsonObject.getString("nameEN");
                    String nameZH = jsonObject.getString("nameZH");
                    p = new Person(nameZH, areaCode, code, country_id, nameEN);
                    personList.add(p);
                }
                //根据中文拼音A-Z排序
                Collections.sort(personList, new Comparator<Person>() {
                    public int compare(Person o1, Person o2) {
                        return o1.getPinyin().compareTo(o2.getPinyin());
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initListView() {
        adapter = new MyAdapter(AreaCodeActivity.this, personList);
        list.setAdapter(adapter);
        list.setOnScrollListener(this);//设置list控件滑动监听
        // Row taps from the adapter arrive at itemClickListener below.
        adapter.setOnItemClickListener(itemClickListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler for this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_clenr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_clenr:
                // Setting empty text fires onTextChanged, which puts the full list back in the
                // adapter.
                etSeach.setText("");
                break;
        }
    }

    /**
     * 数据的点击结果的监听
     */
    private MyAdapter.OnItemClickListener itemClickListener = new MyAdapter.OnItemClickListener() {
        // position indexes the list passed in by the adapter, which may be the filtered search
        // result rather than the personList field.
        public void onItemClick(View view, MyAdapter.ViewName viewName, int position, List<Person> personList) {
            switch (view.getId()) {
                case R.id.rl_onclick:
                    String areaCode = personList.get(position).getAreaCode();
                    String name = personList.get(position).getName();
                    // Keeps everything from the third character on; for example, a value "ab12"
                    // yields "12".
                    String substring = areaCode.substring(2, areaCode.length());
                    Intent intent = new Intent(AreaCodeActivity.this, LoginActivity.class);
                    // The receiver must read this exact key, "qreacode", to get the code.
                    intent.putExtra("qreacode", substring);
                    intent.putExtra("name", name);
                    // The intent is never started. setResult delivers it, with code 2001, to
                    // whichever activity started this one for a result.
                    setResult(2001, intent);
                    finish();
                    break;
                default:
                    // Any other view id in a row only shows a toast with the position.
                    ToastUtil.showToast(AreaCodeActivity.this, "onItemClick==" + position);
                    break;
            }

        }

        public void onItemLongClick(View view) {
        }
    };

    /**
     * Reads the bundled raw resource, whether or not external storage is mounted. Lines are
     * joined without newlines, which leaves JSON content unchanged.
     */
    public String getJson() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.e("test", "去权限读写");
        }
        //R.raw.country 为国家的json格式文件
        try {
            InputStream is = getResources().openRawResource(R.raw.country);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            String line = "";
            while ((line = in.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure the text read so far, possibly empty, is still returned and passed
            // to json().
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Sets the title and hides the left text, search, add and right-text items of the title bar,
     * leaving the back button and title.
     */
    private void setTile() {
        tvTitle.setText("选择国家和地区");
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int i) {

    }

    /**
     * 在这里，改变侧边字母表头
     *
     * @param absListView 监听的控件
     * @param firstItem   当前屏幕显示的 第一个的 item的 下标
     * @param visableItem 当前屏幕显示的 item数量
     * @param totalItem   item总数
     */
    @Override
    public void onScroll(AbsListView absListView, int firstItem, int visableItem, int totalItem) {
        // Looks up the header letter of the top visible row and highlights it in the letter bar.
        String currentHeadWord = personList.get(firstItem).getHeaderWord();
        words.setTouchIndex(currentHeadWord);
    }

    @Override
    public void wordsChange(String words) {
        // A touched letter is shown in the centre view, and the list scrolls to it.
        updateWord(words);
        updateListView(words);
    }

    /**
     * 更新手指触摸到的字母表头
     *
     * @param headWord
     */
    private void updateListView(String headWord) {
        // Linear scan for the first entry with this header; if none matches, the list stays where
        // it is.
        for (int i = 0; i < personList.size(); i++) {
            if (headWord.equals(personList.get(i).getHeaderWord())) {
                list.setSelection(i);//setSelection 设置当前可见的item
                return;
            }
        }
    }

    /**
     * 更新中央字母提示框
     *
     * @param word
     */
    private void updateWord(String word) {
        tv.setText(word);
        tv.setVisibility(View.VISIBLE);

        // Cancels any pending hide before posting a new one, so repeated touches keep the letter
        // visible until 500 ms after the last. This handler holds nothing else, so clearing all of
        // its callbacks affects only this view.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setVisibility(View.GONE);
            }
        }, 500);
    }

}
