/*
 * Serves ViewPager pages from the shared items list, inflating each page on demand and tracking
 * the live ones by position. select and setFullscreen touch only pages that exist right now; a
 * page created later takes its selection from selectedPosition in instantiateItem. Callers fill
 * the list from getItems and, as with any PagerAdapter, must then call notifyDataSetChanged before
 * the pager sees the new count.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.SelectThemeItem;

import java.util.ArrayList;

/**
 * The theme screen's pages: each shows its item's name in the item's typeface and its pictures,
 * selected on the selected page and unselected on the others.
 */
public class ThemeAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Handed out as is by getItems, so callers change the adapter's data directly.
     */
    private final ArrayList<SelectThemeItem> items = new ArrayList<>();
    /**
     * Holds only the pages between instantiateItem and destroyItem, keyed by position.
     */
    private final SparseArray<View> pages = new SparseArray<>();
    /**
     * -1 marks no selection, so every page starts unselected until select runs.
     */
    private int selectedPosition = -1;

    public ThemeAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<SelectThemeItem> getItems() {
        return items;
    }

    public void select(int position) {
        selectedPosition = position;
        // Redraws every live page, giving the chosen position its selected pictures and the rest
        // their unselected ones; with pages 0, 1 and 2 live, select(1) turns only page 1 selected.
        for (int i = 0; i < pages.size(); i++) {
            showPictures(pages.valueAt(i), items.get(pages.keyAt(i)), pages.keyAt(i) == position);
        }
    }

    /**
     * Hides the page's navigation bar picture in fullscreen, shows it otherwise.
     */
    public void setFullscreen(int position, boolean fullscreen) {
        View page = pages.get(position);
        // A page that is not instantiated is skipped with no effect.
        if (page != null) {
            page.findViewById(R.id.ivNavigationBar).setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        }
    }

    private void showPictures(View page, SelectThemeItem item, boolean selected) {
        ImageView screen = page.findViewById(R.id.ivScreen);
        ImageView navigationBar = page.findViewById(R.id.ivNavigationBar);
        // A null unselected drawable marks a package theme, whose preview sits in the
        // unselectedNavigationBar slot; the navigation bar view is left untouched.
        if (item.getUnselected() == null) {
            // A package theme shows its preview whether selected or not.
            screen.setImageDrawable(item.getUnselectedNavigationBar());
            return;
        }
        screen.setImageDrawable(selected ? item.getSelected() : item.getUnselected());
        navigationBar.setImageDrawable(selected ? item.getSelectedNavigationBar() : item.getUnselectedNavigationBar());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_select_theme, container, false);
        SelectThemeItem item = items.get(position);
        TextView name = page.findViewById(R.id.tvName);
        name.setText(item.getName());
        name.setTypeface(item.getTypeface());
        showPictures(page, item, position == selectedPosition);
        // Recorded so that later select and setFullscreen calls reach this page.
        pages.put(position, page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Dropped so select never redraws a view the pager has discarded.
        pages.remove(position);
    }
}
