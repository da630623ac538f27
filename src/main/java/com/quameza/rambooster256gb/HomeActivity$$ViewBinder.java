/*
 * Connects HomeActivity to its layout. For each of the six fields it finds a required view by id,
 * casts it into the field, and attaches debouncing click listeners to the boost text and the
 * battery and settings buttons, which call onClickBoost, onClickBattry and onClickSetting. unbind
 * nulls the same fields and leaves the listeners in place.
 */
package com.quameza.rambooster256gb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norviren.rambooster256gb.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtBoost, "field 'txtBoost' and method 'onClickBoost'");
    target.txtBoost = finder.castView(view, R.id.txtBoost, "field 'txtBoost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBoost();
      }
    });
    view = finder.findRequiredView(source, R.id.tvAvalibe, "field 'tvAvalibe'");
    target.tvAvalibe = finder.castView(view, R.id.tvAvalibe, "field 'tvAvalibe'");
    // The txtPercentage field is bound to the view with id txtPercentage2, so the field name and
    // the id differ.
    view = finder.findRequiredView(source, R.id.txtPercentage2, "field 'txtPercentage'");
    target.txtPercentage = finder.castView(view, R.id.txtPercentage2, "field 'txtPercentage'");
    view = finder.findRequiredView(source, R.id.circulProgressbar, "field 'circulProgressbar'");
    target.circulProgressbar = finder.castView(view, R.id.circulProgressbar, "field 'circulProgressbar'");
    // Battery taps reach onClickBattry, which opens the battery screen only when no boost is
    // running.
    view = finder.findRequiredView(source, R.id.imgBattery, "field 'imgBattery' and method 'onClickBattry'");
    target.imgBattery = finder.castView(view, R.id.imgBattery, "field 'imgBattery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBattry();
      }
    });
    view = finder.findRequiredView(source, R.id.imgSetting, "field 'imgSetting' and method 'onClickSetting'");
    target.imgSetting = finder.castView(view, R.id.imgSetting, "field 'imgSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickSetting();
      }
    });
  }

  /**
   * Clears only the field references; after this the activity code must not touch these views.
   */
  @Override public void unbind(T target) {
    target.txtBoost = null;
    target.tvAvalibe = null;
    target.txtPercentage = null;
    target.circulProgressbar = null;
    target.imgBattery = null;
    target.imgSetting = null;
  }
}
