/*
 * Restores the normal background of the holder's image view when run, reading both the view and
 * the resource id from the listener given at construction.
 */
package com.brasanix.android.ui.activity.microblog;

/**
 * 背景设置器。
 * 
 *
 */
final class BackgroundSetter implements Runnable {
  
  private TouchHighlightListener holder;
  
  /**
   * 创建设置器。
   * @param holder 带有待设置背景的容器
   */
  BackgroundSetter(TouchHighlightListener holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    holder.imageView.setBackgroundResource(holder.normalRes);
  }

}
