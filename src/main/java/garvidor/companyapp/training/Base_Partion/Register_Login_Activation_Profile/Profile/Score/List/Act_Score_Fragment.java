/*
 * Shows four score pages in a ViewPager with a TabLayout above it, and runs a page's fragment
 * setup each time the user selects that page. onCreate first picks up any fragments the fragment
 * manager restored, then inflates the layout and binds the views. It then calls initiTab, which
 * fills the pager, links the tabs, sets their colours, opens the last page and finally restyles
 * the tab labels. The order in which the fragments are added sets their positions, and the
 * page-change switch relies on those positions.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Fragment.best.Frg_Best_Seller;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Fragment.subset.Frg_Subsets;
import garvidor.companyapp.training.R;

/**
 * Hosts four score tabs in a ViewPager. The fragment instances are created along with the
 * activity, or taken from the fragment manager when it restored them.
 */
public class Act_Score_Fragment extends AppCompatActivity {

  @BindView(R.id.tablayout)
  public TabLayout tablayout;
  @BindView(R.id.tv_title)
  public TextView tv_title;

  @BindView(R.id.viewpager)
  public ViewPager viewpager;
  /**
   * These instances are replaced in onCreate by any restored instances, so the switch below always
   * calls the fragments the pager is showing.
   */
  public Frg_Best_Seller bestSellerFragment = new Frg_Best_Seller();
  public Frg_Subsets subsetsFragment = new Frg_Subsets();
  public FrgScoreList scoreListFragment = new FrgScoreList();
  public FrgHistoryList historyListFragment = new FrgHistoryList();

  /**
   * Must run after the views are bound, because it uses viewpager and tablayout directly.
   */
  private void initiTab() {
    setupViewPager(viewpager);
    tablayout.setupWithViewPager(viewpager);

    // This listener is added after setupViewPager has selected page 3, so that first selection
    // does not call scoreListFragment.initi_view.
    viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Positions follow the order of adding in setupViewPager: 0 best, 1 subsets, 2 history, 3
        // score list. The chosen fragment's setup runs again on every selection.
        switch (position) {
          case 0:
            bestSellerFragment.initiList();
            break;
          case 1:
            subsetsFragment.initiList();
            break;
          case 2:
            historyListFragment.initi_view();
            break;
          case 3:
            scoreListFragment.initi_view();
            break;
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Runs last because it restyles the tab views, which exist only after setupWithViewPager.
    setCustomFont();
  }

  private void setupViewPager(ViewPager viewPager) {
    Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());
    adapter.addFragmentWithTitle(bestSellerFragment, "برترین ها");
    adapter.addFragmentWithTitle(subsetsFragment, "زیر مجموعه ها");
    adapter.addFragmentWithTitle(historyListFragment, "تاریخچه");
    adapter.addFragmentWithTitle(scoreListFragment, "راهنمای دریافت");
    viewPager.setAdapter(adapter);
    // A limit of 4 covers the other three pages from any position, so no page is destroyed while
    // the user swipes.
    viewpager.setOffscreenPageLimit(4);
    // Later calls override earlier ones: the background ends up transparent and the indicator ends
    // up colorPrimaryDark.
    tablayout.setSelectedTabIndicatorHeight(4);
    tablayout.setBackgroundColor(Color.WHITE);
    tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent));
    tablayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryDark));
    tablayout.setTabTextColors(
            getResources().getColor(R.color.gray_7c7c7c),
            getResources().getColor(R.color.colorPrimaryDark));
    // Opens on the fourth tab, the score list, instead of the first.
    viewpager.setCurrentItem(3);
  }

  @Override
  public void attachBaseContext(Context newBase) {
    // Wrapping the base context lets ViewPump intercept view inflation for this activity.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The transition runs after the activity finishes, so closing plays the scale animation.
    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
  }

  @OnClick(R.id.iv_back)
  public void onClickBack(View view){
    finish();
    overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After a recreation the pager shows the restored fragments, so the fields must be those.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof Frg_Subsets) subsetsFragment = (Frg_Subsets) fragment;
      else if (fragment instanceof Frg_Best_Seller) bestSellerFragment = (Frg_Best_Seller) fragment;
      else if (fragment instanceof FrgHistoryList) historyListFragment = (FrgHistoryList) fragment;
      else if (fragment instanceof FrgScoreList) scoreListFragment = (FrgScoreList) fragment;
    }
    setContentView(R.layout.activity_score);
    ButterKnife.bind(this);
    tv_title.setText("امتیازات");
    // A non-null "title" extra replaces the default title.
    if (getIntent().getStringExtra("title") != null) {
      tv_title.setText(getIntent().getStringExtra("title"));
    }

    initiTab();
  }

  public void setCustomFont() {
    // Assumes the TabLayout's first child is the tab strip and that each tab is a ViewGroup whose
    // TextView holds the label.
    ViewGroup vg = (ViewGroup) tablayout.getChildAt(0);
    int tabsCount = vg.getChildCount();
    for (int j = 0; j < tabsCount; j++) {
      ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
      int tabChildCount = vgTab.getChildCount();
      for (int i = 0; i < tabChildCount; i++) {
        View tabViewChild = vgTab.getChildAt(i);
        if (tabViewChild instanceof TextView) {
          ((TextView) tabViewChild).setTypeface(
                  Typeface.createFromAsset(getAssets(), "fonts/yekan_bakh.ttf")
          );
          ((TextView) tabViewChild).setTextSize(12);
        }
      }
    }
  }

}
