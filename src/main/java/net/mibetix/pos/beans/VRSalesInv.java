/*
 * Carries one SalesInv in a serializable holder with a single property; it adds no logic and is
 * null until set.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.SalesInv;

import java.io.Serializable;

/**
 * A sales invoice as replication moves it.
 */
public class VRSalesInv implements Serializable {

   private static final long serialVersionUID = 1L;

   private SalesInv salesInv;

   public SalesInv getSalesInv() {
      return salesInv;
   }

   public void setSalesInv(SalesInv salesInv) {
      this.salesInv = salesInv;
   }
}
