/*
 * Carries one SalesDln in a serializable holder with a single property; it adds no logic and is
 * null until set.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.SalesDln;

import java.io.Serializable;

/**
 * A sales delivery note as replication moves it.
 */
public class VRSalesDln implements Serializable {

   private static final long serialVersionUID = 1L;

   private SalesDln salesDln;

   public SalesDln getSalesDln() {
      return salesDln;
   }

   public void setSalesDln(SalesDln salesDln) {
      this.salesDln = salesDln;
   }
}
