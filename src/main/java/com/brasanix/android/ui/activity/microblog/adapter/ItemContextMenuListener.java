/*
 * Supplies the context menu for each message row built by MicroblogListAdapter; it adds no items,
 * so that menu stays empty.
 */
package com.brasanix.android.ui.activity.microblog.adapter;

import android.view.ContextMenu;
import android.view.View;

/**
 * 微博消息项目创建监听器。
 * 
 *
 */
final class ItemContextMenuListener 
  implements View.OnCreateContextMenuListener {

  private MicroblogListAdapter adapter;

  /**
   * 创建微博消息项目创建监听器。
   * @param adapter 微博列表适配器实例
   */
  ItemContextMenuListener(final MicroblogListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onCreateContextMenu(final ContextMenu menu, final View v,
      final ContextMenu.ContextMenuInfo menuInfo) {
    // 不添加任何菜单项
  }

}
