/*
 * Wires ClubFormActivity's layout to its fields and click handlers. The constructor finds each
 * view by id in the given root and casts it into the matching activity field. For clickable views
 * it also installs a debounced listener that calls the activity's handler method. Clickable views
 * are kept in this object's own fields so that unbind can later null every activity field and
 * remove each listener set here. Construction needs the activity's views to exist already, and
 * unbind may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Club.Form;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class ClubFormActivity_ViewBinding implements Unbinder {
  private ClubFormActivity target;

  /**
   * Each holds a view that received a click listener here, including tvAllTryconnection, tvRetry,
   * ivBack and tvUpload, which have no activity field. They exist so that unbind can detach those
   * listeners.
   */
  private View tvSubmitBound;
  private View retryStateBound;
  private View retryCityBound;
  private View ivUserBound;
  private View tvBirthdayBound;
  private View tvAllTryconnectionBound;
  private View tvRetryBound;
  private View ivBackBound;
  private View tvUploadBound;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window hierarchy.
   */
  @UiThread
  public ClubFormActivity_ViewBinding(ClubFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubFormActivity_ViewBinding(final ClubFormActivity target, View source) {
    this.target = target;

    // The required lookups throw IllegalStateException when an id is missing from source or the
    // view has another type, and the message names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    // view is reused for each view that needs both a field and a listener, or a listener alone.
    View view;
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitBound = view;
    // DebouncingOnClickListener ignores further debounced clicks until a re-enable posted to the
    // main thread has run, so a quick double tap calls tvSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.AVLoading = Utils.findRequiredView(source, R.id.AVLoading, "field 'AVLoading'");
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtFamily, "field 'edtFamily'", EditText.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", EditText.class);
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    target.llPostalCode = Utils.findRequiredView(source, R.id.llPostalCode, "field 'llPostalCode'");
    target.llAddress = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
    // The ids sp_state and sp_city differ from the field names state_selector and city_selector; a
    // layout change must keep the ids, not the field names.
    target.state_selector = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'state_selector'", Spinner.class);
    target.city_selector = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'city_selector'", Spinner.class);
    target.pb_city = Utils.findRequiredViewAsType(source, R.id.pb_city, "field 'pb_city'", AVLoadingIndicatorView.class);
    // Likewise, pb_provices is bound to the id pb_provinces_supply_tools_seller.
    target.pb_provices = Utils.findRequiredViewAsType(source, R.id.pb_provinces_supply_tools_seller, "field 'pb_provices'", AVLoadingIndicatorView.class);
    // The clicked view is passed as p0 to tv_retryState, whereas tvSubmit above takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_retryState, "field 'tv_retryState' and method 'tv_retryState'");
    target.tv_retryState = Utils.castView(view, R.id.tv_retryState, "field 'tv_retryState'", TextView.class);
    retryStateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_retryState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retryCity, "field 'tv_retryCity' and method 'tv_retryCity'");
    target.tv_retryCity = Utils.castView(view, R.id.tv_retryCity, "field 'tv_retryCity'", TextView.class);
    retryCityBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_retryCity(p0);
      }
    });
    target.llState = Utils.findRequiredView(source, R.id.llState, "field 'llState'");
    target.llCity = Utils.findRequiredView(source, R.id.llCity, "field 'llCity'");
    // iv_user and tvUpload further down both call photo_profile with the clicked view, so either
    // one starts the same action.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'photo_profile'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    ivUserBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
    target.cp_progress = Utils.findRequiredViewAsType(source, R.id.cp_progress, "field 'cp_progress'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'tvBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBirthday(p0);
      }
    });
    // tvAll_tryconnection and tvRetry share clicktvAll_tryconnection, and neither is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // iv_back only triggers Back and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    ivBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpload, "method 'photo_profile'");
    tvUploadBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_profile(p0);
      }
    });
  }

  /**
   * Nulls every activity field set above, then removes each listener, so the views stop calling
   * into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClubFormActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled; a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvDes = null;
    target.tvSubmit = null;
    target.tvPrice = null;
    target.AVLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.edtAddress = null;
    target.edtName = null;
    target.edtFamily = null;
    target.edtPostalCode = null;
    target.edtNationalCode = null;
    target.llPostalCode = null;
    target.llAddress = null;
    target.state_selector = null;
    target.city_selector = null;
    target.pb_city = null;
    target.pb_provices = null;
    target.tv_retryState = null;
    target.tv_retryCity = null;
    target.llState = null;
    target.llCity = null;
    target.iv_user = null;
    target.cp_progress = null;
    target.tvBirthday = null;

    // These views are non-null here because the constructor either set all of them or threw before
    // this object existed.
    tvSubmitBound.setOnClickListener(null);
    tvSubmitBound = null;
    retryStateBound.setOnClickListener(null);
    retryStateBound = null;
    retryCityBound.setOnClickListener(null);
    retryCityBound = null;
    ivUserBound.setOnClickListener(null);
    ivUserBound = null;
    tvBirthdayBound.setOnClickListener(null);
    tvBirthdayBound = null;
    tvAllTryconnectionBound.setOnClickListener(null);
    tvAllTryconnectionBound = null;
    tvRetryBound.setOnClickListener(null);
    tvRetryBound = null;
    ivBackBound.setOnClickListener(null);
    ivBackBound = null;
    tvUploadBound.setOnClickListener(null);
    tvUploadBound = null;
  }
}
