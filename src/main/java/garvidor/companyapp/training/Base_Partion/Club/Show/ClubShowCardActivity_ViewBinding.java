/*
 * Connects ClubShowCardActivity to its layout. The constructor finds each annotated view by id,
 * stores it in the activity's public fields and attaches debounced click listeners that call the
 * activity's handler methods. unbind reverses that work by clearing the fields, the listeners and
 * the target, so a second unbind throws. The single-argument constructor searches the window's
 * decor view, so the content view must already be set when it runs.
 */
package garvidor.companyapp.training.Base_Partion.Club.Show;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class ClubShowCardActivity_ViewBinding implements Unbinder {
    /**
     * Set for the lifetime of the binding; null means unbind has already run.
     */
    private ClubShowCardActivity target;

    /**
     * Views that carry listeners are kept here only so unbind can detach those listeners.
     */
    private View tvEditView;
    private View ivBackView;
    private View tvAllTryconnectionView;
    private View tvRetryView;

    @UiThread
    public ClubShowCardActivity_ViewBinding(ClubShowCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClubShowCardActivity_ViewBinding(final ClubShowCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is missing
        // from the layout or the view is of another type, so a layout change shows up here rather
        // than as a later null.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvDateExpire = Utils.findRequiredViewAsType(source, R.id.tvDateExpire, "field 'tvDateExpire'", TextView.class);
        target.tvNationalCode = Utils.findRequiredViewAsType(source, R.id.tvNationalCode, "field 'tvNationalCode'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        target.rtText = Utils.findRequiredViewAsType(source, R.id.rtText, "field 'rtText'", RichText.class);
        target.tvPostalCode = Utils.findRequiredViewAsType(source, R.id.tvPostalCode, "field 'tvPostalCode'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvReagetCode = Utils.findRequiredViewAsType(source, R.id.tvReagetCode, "field 'tvReagetCode'", TextView.class);
        // Rows used only for their visibility are looked up as plain View, with no type check.
        target.llAddress = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
        target.llPostalCode = Utils.findRequiredView(source, R.id.llPostalCode, "field 'llPostalCode'");
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.rlSubmit = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit'");
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.rlEdit = Utils.findRequiredView(source, R.id.rlEdit, "field 'rlEdit'");
        // tvEdit is both a field and a click target, so the view is found once, then cast for the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'tvEdit'");
        target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        // DebouncingOnClickListener ignores clicks that follow another debounced click too
        // closely, then forwards the view to tvEdit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvEdit(p0);
            }
        });
        // The back control has no field; only its listener is wired.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The try-connection and retry controls get separate listeners that both call
        // tvAll_tryconnection.
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        tvAllTryconnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubShowCardActivity target = this.target;
        // Any second call throws here, before it touches the already-cleared views and listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree.
        target.rlNoWifi = null;
        target.rlLoading = null;
        target.rlRetry = null;
        target.ivQrCode = null;
        target.tvName = null;
        target.tv_title = null;
        target.tvDate = null;
        target.tvDateExpire = null;
        target.tvNationalCode = null;
        target.tvMobile = null;
        target.rtText = null;
        target.tvPostalCode = null;
        target.tvAddress = null;
        target.tvReagetCode = null;
        target.llAddress = null;
        target.llPostalCode = null;
        target.tvSubmit = null;
        target.rlSubmit = null;
        target.ivImage = null;
        target.rlEdit = null;
        target.tvEdit = null;

        // Listeners are removed because each anonymous listener holds the activity as its target.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAllTryconnectionView.setOnClickListener(null);
        tvAllTryconnectionView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
    }
}
