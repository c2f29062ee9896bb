// Stand-in for BGABanner: a swipeable row of pages, either picture pages made for each model
// (setData(models, tips)) or the given views (setData(views)); the adapter fills each page and
// the delegate hears page clicks.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    public interface Adapter {
        void fillBannerItem(BGABanner banner, View itemView, Object model, int position);
    }

    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }

    private final ViewPager pager;
    private List<View> views = new ArrayList<>();
    private List<?> models;
    private Adapter adapter;
    private Delegate delegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The tips list is ignored here, while BGABanner shows each page's tip text on the banner.
     */
    public void setData(List<?> models, List<String> tips) {
        List<View> pictures = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            ImageView picture = new ImageView(getContext());
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pictures.add(picture);
        }
        show(pictures, models);
    }

    public void setData(List<View> views) {
        show(views, null);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fill();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private Object model(int position) {
        return models == null ? null : models.get(position);
    }

    private void fill() {
        for (int i = 0; adapter != null && i < views.size(); i++) {
            adapter.fillBannerItem(this, views.get(i), model(i), i);
        }
    }

    private void show(List<View> pages, List<?> pageModels) {
        views = pages;
        models = pageModels;
        fill();
        // There is no auto-play, looping or indicator dots here, which BGABanner gives by default.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = views.get(position);
                page.setOnClickListener(v -> {
                    if (delegate != null) delegate.onBannerItemClick(BGABanner.this, page, model(position), position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
