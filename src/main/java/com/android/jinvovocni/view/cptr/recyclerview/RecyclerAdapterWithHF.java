package com.android.jinvovocni.view.cptr.recyclerview;

/**
 * The list adapter with header and footer views that the shop, community and store list screens
 * declare a field of; none of them builds one or calls it, so it has no members.
 */
public class RecyclerAdapterWithHF {
}
