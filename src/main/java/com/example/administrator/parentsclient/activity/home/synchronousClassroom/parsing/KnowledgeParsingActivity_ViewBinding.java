/*
 * Fills every @BindView field of KnowledgeParsingActivity from the inflated view and clears those
 * fields again. The constructor looks up each id with Utils.findRequiredViewAsType, whose
 * description string names the field in the error raised when a view is absent or of another type.
 * unbind nulls the same fields and drops the target, so it may run only once. A field added to or
 * removed from the activity needs a matching line in both methods.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeParsingActivity_ViewBinding<T extends KnowledgeParsingActivity>
        implements Unbinder
{
    /**
     * Activity whose fields are filled; it is null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public
    KnowledgeParsingActivity_ViewBinding(final T target, final View source)
    {
        this.target = target;

        // Lookup order does not matter; each field is set on its own from the same source view.
        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'",
                ImageView.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'",
                TextView.class);
        target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'",
                LinearLayout.class);
        target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'",
                TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'",
                TextView.class);
        target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'",
                TextView.class);
        target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'",
                ImageView.class);
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'",
                RelativeLayout.class);
        target.listKnowledge = Utils.findRequiredViewAsType(source, R.id.list_knowledge, "field 'listKnowledge'",
                RecyclerView.class);
        target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'",
                ImageView.class);
        target.tvChooseTest = Utils.findRequiredViewAsType(source, R.id.tv_choose_test, "field 'tvChooseTest'",
                TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'",
                SmartRefreshLayout.class);
        target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'",
                LinearLayout.class);
        target.ivHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ivHeaderRight'",
                ImageView.class);
        target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'",
                LinearLayout.class);
    }

    @CallSuper
    @Override
    public
    void unbind()
    {
        T target = this.target;
        // A second call finds target already cleared and throws, rather than nulling fields of an
        // activity that was already released.
        if (target == null)
        { throw new IllegalStateException("Bindings already cleared."); }

        // Nulling the view fields lets the views be collected even while the activity instance
        // lives on.
        target.ivHeaderLeft = null;
        target.tvHeaderLeft = null;
        target.llHeaderLeft = null;
        target.tvHeaderCenter = null;
        target.tvHeaderRight = null;
        target.tvChooseItem = null;
        target.imgNext = null;
        target.tvChoose = null;
        target.listKnowledge = null;
        target.ivHeaderCenter = null;
        target.tvChooseTest = null;
        target.refresh = null;
        target.llHeaderCenter = null;
        target.ivHeaderRight = null;
        target.llHeaderRight = null;
        // Releases the activity itself and marks this binding as cleared.
        this.target = null;
    }
}
