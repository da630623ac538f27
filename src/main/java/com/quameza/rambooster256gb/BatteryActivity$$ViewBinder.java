/*
 * Connects BatteryActivity to its layout. Each bind step finds a required view by id in the
 * source, casts it into the matching activity field, and for the optimize and back buttons also
 * attaches a click listener that calls onClickOptimized or goBack. unbind nulls the same eight
 * fields.
 */
package com.quameza.rambooster256gb;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norviren.rambooster256gb.R;

public class BatteryActivity$$ViewBinder<T extends BatteryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.beerProgressView, "field 'beerProgressView'");
    target.beerProgressView = finder.castView(view, R.id.beerProgressView, "field 'beerProgressView'");
    view = finder.findRequiredView(source, R.id.waveProgress, "field 'waveProgress'");
    target.waveProgress = finder.castView(view, R.id.waveProgress, "field 'waveProgress'");
    view = finder.findRequiredView(source, R.id.tvHealth, "field 'tvHealth'");
    target.tvHealth = finder.castView(view, R.id.tvHealth, "field 'tvHealth'");
    view = finder.findRequiredView(source, R.id.tvVolt, "field 'tvVolt'");
    target.tvVolt = finder.castView(view, R.id.tvVolt, "field 'tvVolt'");
    view = finder.findRequiredView(source, R.id.tvTemp, "field 'tvTemp'");
    target.tvTemp = finder.castView(view, R.id.tvTemp, "field 'tvTemp'");
    view = finder.findRequiredView(source, R.id.txtCapacity, "field 'txtCapacity'");
    target.txtCapacity = finder.castView(view, R.id.txtCapacity, "field 'txtCapacity'");
    // The description names both the field and the method, so a missing btnOptimize view reports
    // both bindings in the error.
    view = finder.findRequiredView(source, R.id.btnOptimize, "field 'btnOptimize' and method 'onClickOptimized'");
    target.btnOptimize = finder.castView(view, R.id.btnOptimize, "field 'btnOptimize'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls onClickOptimized once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickOptimized();
      }
    });
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'goBack'");
    target.imgBack = finder.castView(view, R.id.imgBack, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goBack();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.beerProgressView = null;
    target.waveProgress = null;
    target.tvHealth = null;
    target.tvVolt = null;
    target.tvTemp = null;
    target.txtCapacity = null;
    target.btnOptimize = null;
    target.imgBack = null;
  }
}
