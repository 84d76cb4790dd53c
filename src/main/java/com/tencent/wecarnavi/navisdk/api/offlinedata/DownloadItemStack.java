/*
 * Synchronized queue of items being downloaded that copies each addition and removal into
 * AutoDownloadHelper's download id set. push puts an item at the head and add puts one at the
 * tail, while peek and pop work on the head. toList and clone both return an ArrayList snapshot,
 * not a stack.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class DownloadItemStack<T> {
    final OfflineDataApiImp api;
    private LinkedList<T> items;

    DownloadItemStack(OfflineDataApiImp offlineDataApiImp) {
        this.api = offlineDataApiImp;
        this.items = new LinkedList<>();
    }

    @Override
    public Object clone() {
        return toList();
    }

    /**
     * The id is removed from AutoDownloadHelper even when the item was not in the list, and the
     * cast assumes T is OfflineDataItem.
     */
    public synchronized boolean remove(T t) {
        boolean remove = this.items.remove(t);
        onChanged();
        AutoDownloadHelper.removeDownloadId(((OfflineDataItem) t).getDownloadId());
        return remove;
    }

    public synchronized int size() {
        return this.items.size();
    }

    public synchronized T peek() {
        return this.items.peekFirst();
    }

    public synchronized void pop() {
        this.items.pollFirst();
    }

    public synchronized void push(T t) {
        this.items.addFirst(t);
        onChanged();
        AutoDownloadHelper.addDownloadId(((OfflineDataItem) t).getDownloadId());
    }

    public synchronized List<T> toList() {
        ArrayList<T> list = new ArrayList<T>(this.items.size());
        Iterator<T> it = this.items.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    public synchronized void add(T t) {
        this.items.add(t);
        onChanged();
        AutoDownloadHelper.addDownloadId(((OfflineDataItem) t).getDownloadId());
    }

    private void onChanged() {
    }
}
