/*
 * Shows a list of gallery items full screen in a swipeable pager, one fragment per item, with a
 * title bar and a close button. The list comes from a serialized intent extra; if that extra is
 * missing, a single item is built from the other extras (from the URL when online, otherwise from
 * the path). The pager adapter and the page listener share three things: the contents list, the
 * position-to-fragment map and one MediaPlayer. On each page change the title is updated, the
 * player is stopped and reset, and the shown and hidden fragments are told to resume or pause.
 * onOpenImageExtra can later swap the whole list for one classwork image by installing a fresh
 * adapter.
 */
package eu.weldador.mozabook.ui.extraplayers.gallery;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.beans.GalleryItem;
import eu.weldador.mozabook.ui.ExtraPlayerActivity;
import eu.weldador.mozabook.ui.extraplayers.audio.AnimLayout;
import eu.weldador.mozabook.ui.fragments.FragmentLifecycle;
import eu.weldador.mozabook.ui.views.FixedViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Pager container to display gallery images in fullscreen, one page per item.
 */

public class ImageDetailActivity extends ExtraPlayerActivity implements View.OnClickListener, HasAndroidInjector {

    /**
     * Intent extra keys. EXTRA_IMAGE holds the int start index, EXTRA_IMAGELIST a serialized list
     * of GalleryItem, and the rest are read by initParams.
     */
    public static final String EXTRA_IMAGE = "extra_image";
    public static final String EXTRA_IMAGELIST = "extra_image_list";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_CLASSWORK_ID = "classwork_id";
    public static final String EXTRA_FROM_CLASSWORK = "from_classwork";

    private ImagePagerAdapter mAdapter;

    @BindView(R.id.pager)
    FixedViewPager mPager;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.animTop)
    AnimLayout animLayout;

    @BindView(R.id.title)
    TextView pagerTitle;

    /**
     * Chooses whether the fallback item uses url or path, and is passed to every fragment the
     * adapter creates.
     */
    private boolean isOnline;

    private String title = "";
    private String path = "";
    private String url;
    /**
     * Backs the adapter's count and items and the page titles; onOpenImageExtra replaces its
     * content and then installs a new adapter so the pager rereads it.
     */
    public ArrayList<GalleryItem> contents = null;
    /**
     * One player for all pages. It is stopped and reset on every page change and in onPause, and
     * released only in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    private boolean fromClasswork;
    GestureDetector gestureDetector;
    /**
     * Position to fragment, filled in getItem and emptied in destroyItem, so it holds only pages
     * the adapter currently keeps alive.
     */
    private HashMap<Integer, ImageDetailFragment> adapterFragments;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    @Inject
    DispatchingAndroidInjector<Object> frameworkFragmentInjector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_detail_pager);
        ButterKnife.bind(this);

        // Unchecked cast; the result is null when the extra is absent, which leads to the fallback
        // below.
        contents = (ArrayList<GalleryItem>) getIntent().getSerializableExtra(EXTRA_IMAGELIST);

        Bundle extras = getIntent().getExtras();
        // Without extras, title and path stay "" and isOnline stays false.
        if(extras != null) initParams(extras);

        // Fallback single item: with is_online true and url "u", contents becomes one item built
        // from "u"; otherwise it is built from path.
        if (contents == null) {
            contents = new ArrayList<>();
            if (isOnline) contents.add(new GalleryItem(url, title, "image", fromClasswork));
            else if (path != null) contents.add(new GalleryItem(path, title, "image", fromClasswork));
        }
        // Guards get(0) when no item could be built.
        if (!contents.isEmpty()) {
            pagerTitle.setText(contents.get(0).getTitle());
        }

        ImageView close_btn = findViewById(R.id.close_btn);
        close_btn.setOnClickListener(v -> finish());

        // Created before the listener is registered, because onPageSelected calls stop and reset
        // on it.
        mediaPlayer =  new MediaPlayer();

        adapterFragments = new HashMap<>();
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        mPager.setPageMargin((int) getResources().getDimension(R.dimen.horizontal_page_margin));
        // Keeps one page on each side alive, so adapterFragments holds at most three entries, for
        // example positions 4, 5 and 6 while page 5 is shown.
        mPager.setOffscreenPageLimit(1);


        onPageChangeListener = new ViewPager.OnPageChangeListener() {

            // Previously selected page. It starts at 0 to match the pager's first page and is used
            // to find the fragment to pause.
            int currentPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerTitle.setText(contents.get(position).getTitle());

                // Stop then reset returns the shared player to its idle state, so the next page
                // starts with no playing audio.
                mediaPlayer.stop();
                mediaPlayer.reset();

                // Either fragment may be missing from the map if it was not created yet or was
                // destroyed; the callback is then skipped.
                FragmentLifecycle fragmentToShow = (FragmentLifecycle) adapterFragments.get(position);
                if (fragmentToShow != null) fragmentToShow.onResumeFragment();

                FragmentLifecycle fragmentToHide = (FragmentLifecycle) adapterFragments.get(currentPosition);
                if (fragmentToHide != null) fragmentToHide.onPauseFragment();

                currentPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mPager.addOnPageChangeListener(onPageChangeListener);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A value of -1 means no start index was given, so the pager stays on page 0. Because the
        // listener is already attached, moving to another index fires onPageSelected, which sets
        // that page's title and currentPosition.
        int imageIndex = getIntent().getIntExtra(EXTRA_IMAGE, -1);
        if (imageIndex != -1) {
            mPager.setCurrentItem(imageIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Five seconds after each resume, shows the header if animLayout reports open. Every
        // resume schedules its own check.
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            if(animLayout.isOpen()) displayHeader();
        }), 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before release, so no later page callback can reach the released
        // player.
        mPager.removeOnPageChangeListener(onPageChangeListener);
        mediaPlayer.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no detector set, touches go straight to the default handling.
        if(gestureDetector != null) {
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces the pager content with a single image marked as from classwork. The view and list
     * work is posted with runOnUiThread, so this may be called from another thread.
     */
    @Override
    public void onOpenImageExtra(String classWorkId, String title, String path) {
        mozaBookLogger.log("receive_image", "title", title);

        runOnUiThread(() -> {
            setClassworkExtraId(classWorkId);
            pagerTitle.setText(title);
            contents.clear();
            contents.add(new GalleryItem(path, title, "image", true));
            // The old map refers to fragments of the old list. Setting a new adapter makes the
            // pager call getItem again, which refills the map.
            adapterFragments.clear();
            mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
            mPager.setAdapter(mAdapter);
        });

    }

    /**
     * Every value has a default, so missing keys leave an empty title and path and offline mode.
     */
    private void initParams(Bundle bundle) {
        setClassworkExtraId(bundle.getString(EXTRA_CLASSWORK_ID, ""));
        title = bundle.getString(EXTRA_TITLE, "");
        path = bundle.getString(EXTRA_PATH, "");
        fromClasswork = bundle.getBoolean(EXTRA_FROM_CLASSWORK, false);
        isOnline = bundle.getBoolean("is_online", false);

        // url is read only when online; otherwise it stays null and the fallback uses path.
        if (isOnline) url = bundle.getString("url", "");
    }

    public void displayHeader() {
        animLayout.showT();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return frameworkFragmentInjector;
    }

    @Override
    public void onClick(View view) {
        // Toggles the low-profile bit: if it is set, VISIBLE (0) clears it; otherwise low profile
        // is applied.
        if((mPager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
            mPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            mPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    @Override
    protected String getScreenName() {
        return "Image";
    }


    /**
     * Reads contents and isOnline from the activity each time it is called, so it always reflects
     * their current values.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return contents.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Recorded by position so the page listener can reach the fragment for its resume and
            // pause calls.
            ImageDetailFragment fragment = ImageDetailFragment.Companion.newInstance(contents.get(position), isOnline);
            adapterFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Keeps the map limited to pages the adapter still holds.
            adapterFragments.remove(position);
        }
    }
}
