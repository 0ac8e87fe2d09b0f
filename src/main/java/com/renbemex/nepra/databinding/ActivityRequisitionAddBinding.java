/*
 * Holds typed references to every view of the requisition-add screen, inflated from
 * R.layout.activity_requisition_add, so callers reach the formatting buttons, form fields, item
 * and vendor lists, the rich-text editor and the submit button without looking views up by id.
 * Instances come only from the static inflate and bind methods, which hand the work to
 * ViewDataBinding and return the concrete subclass cast to this type. The subclass finds the views
 * and passes them to the protected constructor, which only stores them. The toolbar is held as a
 * nested binding rather than a view because it comes from an included layout.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Abstract so that code depends only on these typed fields; the subclass that knows the slot of
 * each view in the inflated tree is the one ViewDataBinding actually creates.
 */
public abstract class ActivityRequisitionAddBinding extends ViewDataBinding {
  /**
   * The twenty-five action* fields are the ImageButtons of the formatting bar around mEditor; this
   * class attaches no listeners to them, so clicks do nothing until a caller wires them to editor
   * calls.
   */
  @NonNull
  public final ImageButton actionAlignCenter;

  @NonNull
  public final ImageButton actionAlignLeft;

  @NonNull
  public final ImageButton actionAlignRight;

  @NonNull
  public final ImageButton actionBgColor;

  @NonNull
  public final ImageButton actionBlockquote;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionHeading1;

  @NonNull
  public final ImageButton actionHeading2;

  @NonNull
  public final ImageButton actionHeading3;

  @NonNull
  public final ImageButton actionHeading4;

  @NonNull
  public final ImageButton actionHeading5;

  @NonNull
  public final ImageButton actionHeading6;

  @NonNull
  public final ImageButton actionIndent;

  @NonNull
  public final ImageButton actionInsertBullets;

  @NonNull
  public final ImageButton actionInsertCheckbox;

  @NonNull
  public final ImageButton actionInsertNumbers;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionOutdent;

  @NonNull
  public final ImageButton actionRedo;

  @NonNull
  public final ImageButton actionStrikethrough;

  @NonNull
  public final ImageButton actionSubscript;

  @NonNull
  public final ImageButton actionSuperscript;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final ImageButton actionUndo;

  /**
   * Declared as a plain Button while the other tappable controls are ImageButtons, so callers must
   * not cast it to ImageButton.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etSelectBranch;

  @NonNull
  public final EditText etSelectCostType;

  @NonNull
  public final EditText etSelectShip;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llVendor;

  /**
   * Rich-text editor view from the jp.wasabeef.richeditor library, exposed directly so callers can
   * call its API, including the formatting the action* buttons are meant to trigger.
   */
  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final RecyclerView recyclerViewVendor;

  @NonNull
  public final TextInputLayout tilSelectBranch;

  @NonNull
  public final TextInputLayout tilSelectCostType;

  @NonNull
  public final TextInputLayout tilSelectShip;

  @NonNull
  public final TextInputLayout tilTitle;

  /**
   * A binding, not a View: the toolbar's own views are reached through this object's fields, and
   * the subclass forwards rebinds, invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSelectItem;

  @NonNull
  public final TextView tvSelectVendor;

  @NonNull
  public final TextView tvShipAddress;

  /**
   * Views arrive positionally in field-name alphabetical order, not layout order; because many
   * parameters share a type, swapping two arguments still compiles but binds the wrong button or
   * field.
   */
  protected ActivityRequisitionAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionAlignCenter, ImageButton actionAlignLeft, ImageButton actionAlignRight,
      ImageButton actionBgColor, ImageButton actionBlockquote, ImageButton actionBold,
      ImageButton actionHeading1, ImageButton actionHeading2, ImageButton actionHeading3,
      ImageButton actionHeading4, ImageButton actionHeading5, ImageButton actionHeading6,
      ImageButton actionIndent, ImageButton actionInsertBullets, ImageButton actionInsertCheckbox,
      ImageButton actionInsertNumbers, ImageButton actionItalic, ImageButton actionOutdent,
      ImageButton actionRedo, ImageButton actionStrikethrough, ImageButton actionSubscript,
      ImageButton actionSuperscript, ImageButton actionTxtColor, ImageButton actionUnderline,
      ImageButton actionUndo, Button btnSubmit, EditText etSelectBranch, EditText etSelectCostType,
      EditText etSelectShip, EditText etTitle, LinearLayout llItems, LinearLayout llVendor,
      RichEditor mEditor, RecyclerView recyclerViewItems, RecyclerView recyclerViewVendor,
      TextInputLayout tilSelectBranch, TextInputLayout tilSelectCostType,
      TextInputLayout tilSelectShip, TextInputLayout tilTitle, ToolbarBackBinding toolbar,
      TextView tvAddress, TextView tvSelectItem, TextView tvSelectVendor, TextView tvShipAddress) {
    // _localFieldCount sizes the set of observed slots ViewDataBinding keeps; the subclass passes
    // 1, the single slot used to watch the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBgColor = actionBgColor;
    this.actionBlockquote = actionBlockquote;
    this.actionBold = actionBold;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionHeading4 = actionHeading4;
    this.actionHeading5 = actionHeading5;
    this.actionHeading6 = actionHeading6;
    this.actionIndent = actionIndent;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertCheckbox = actionInsertCheckbox;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionOutdent = actionOutdent;
    this.actionRedo = actionRedo;
    this.actionStrikethrough = actionStrikethrough;
    this.actionSubscript = actionSubscript;
    this.actionSuperscript = actionSuperscript;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.btnSubmit = btnSubmit;
    this.etSelectBranch = etSelectBranch;
    this.etSelectCostType = etSelectCostType;
    this.etSelectShip = etSelectShip;
    this.etTitle = etTitle;
    this.llItems = llItems;
    this.llVendor = llVendor;
    this.mEditor = mEditor;
    this.recyclerViewItems = recyclerViewItems;
    this.recyclerViewVendor = recyclerViewVendor;
    this.tilSelectBranch = tilSelectBranch;
    this.tilSelectCostType = tilSelectCostType;
    this.tilSelectShip = tilSelectShip;
    this.tilTitle = tilTitle;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvSelectItem = tvSelectItem;
    this.tvSelectVendor = tvSelectVendor;
    this.tvShipAddress = tvShipAddress;
  }

  @NonNull
  public static ActivityRequisitionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide component installed through DataBindingUtil.setDefaultComponent, so
    // custom binding adapters apply without being passed in each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root, and
    // a non-null root also supplies layout params for the top-level view.
    return ViewDataBinding.<ActivityRequisitionAddBinding>inflateInternal(inflater, R.layout.activity_requisition_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequisitionAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() itself, for example as an
    // activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the top-level view's layout params from the layout are not resolved
    // against any container until the caller attaches it.
    return ViewDataBinding.<ActivityRequisitionAddBinding>inflateInternal(inflater, R.layout.activity_requisition_add, null, false, component);
  }

  public static ActivityRequisitionAddBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_requisition_add layout; bind
    // reuses a binding already stored on that view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequisitionAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding class registered for this layout id;
    // the cast is to the abstract type, whatever concrete class comes back.
    return (ActivityRequisitionAddBinding)bind(component, view, R.layout.activity_requisition_add);
  }
}
