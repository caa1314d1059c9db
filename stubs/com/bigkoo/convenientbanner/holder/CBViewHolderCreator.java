// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): makes a new Holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    /** A new com.bigkoo.convenientbanner.holder.Holder for one page. */
    H createHolder();
}
