/*
 * Declares the binding for the card_matches_item layout. It exposes each view of the card as a
 * final field and holds the Matches item shown in it. Instances come from inflate or bind, which
 * pass the layout id to ViewDataBinding. A subclass supplies setMatchItem and the binding logic,
 * and getMatchItem returns whatever was last stored.
 */
package com.dortetor.cupidsquest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortetor.cupidsquest.R;
import com.dortetor.cupidsquest.model.matchesResponse.Matches;

public abstract class CardMatchesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imDownProfileDetail;

  @NonNull
  public final ImageView imLove;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewProfilePic;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvProgressValue;

  @Bindable
  protected Matches mMatchItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view arguments
   * must be the views already found in the inflated layout.
   */
  protected CardMatchesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imDownProfileDetail, ImageView imLove, ImageView imageView,
      ImageView imageViewProfilePic, ImageView imgReport, ProgressBar progressBar, TextView textView,
      TextView textView2, TextView textView3, TextView textView4, TextView tvProgressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imDownProfileDetail = imDownProfileDetail;
    this.imLove = imLove;
    this.imageView = imageView;
    this.imageViewProfilePic = imageViewProfilePic;
    this.imgReport = imgReport;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvProgressValue = tvProgressValue;
  }

  public abstract void setMatchItem(@Nullable Matches matchItem);

  @Nullable
  public Matches getMatchItem() {
    return mMatchItem;
  }

  /**
   * Uses the default binding component by forwarding to the four-argument inflate.
   */
  @NonNull
  public static CardMatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CardMatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root, while false uses root only for its layout
    // parameters.
    return ViewDataBinding.<CardMatchesItemBinding>inflateInternal(inflater, R.layout.card_matches_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardMatchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CardMatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card is inflated detached and without parent layout parameters.
    return ViewDataBinding.<CardMatchesItemBinding>inflateInternal(inflater, R.layout.card_matches_item, null, false, component);
  }

  public static CardMatchesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static CardMatchesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from card_matches_item.
    return (CardMatchesItemBinding)bind(component, view, R.layout.card_matches_item);
  }
}
