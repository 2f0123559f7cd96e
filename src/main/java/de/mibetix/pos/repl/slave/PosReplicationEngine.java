package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Businessunit;
import de.mibetix.pos.beans.CardsQueue;
import de.mibetix.pos.beans.Contact;
import de.mibetix.pos.beans.CustomerContract;
import de.mibetix.pos.beans.CustomerContractCondition;
import de.mibetix.pos.beans.CustomerGroup;
import de.mibetix.pos.beans.CustomerMaster;
import de.mibetix.pos.beans.CustomerRole;
import de.mibetix.pos.beans.DrawerDayClosure;
import de.mibetix.pos.beans.ExternalVoucherUse;
import de.mibetix.pos.beans.PlanetContactMaster;
import de.mibetix.pos.beans.PlanetMainCustomerGroupMap;
import de.mibetix.pos.beans.PointsOfSale;
import de.mibetix.pos.beans.PosDayClosure;
import de.mibetix.pos.beans.PosPayment;
import de.mibetix.pos.beans.PosPaymentTransaction;
import de.mibetix.pos.beans.PosSalesTip;
import de.mibetix.pos.beans.PosSalesTipPosition;
import de.mibetix.pos.beans.PosSession;
import de.mibetix.pos.beans.PurchaseDln;
import de.mibetix.pos.beans.PurchaseInv;
import de.mibetix.pos.beans.PurchaseInvTransaction;
import de.mibetix.pos.beans.SalesCreditBalance;
import de.mibetix.pos.beans.SalesDln;
import de.mibetix.pos.beans.SalesInv;
import de.mibetix.pos.beans.SalesInvTransaction;
import de.mibetix.pos.beans.SalesVoucher;
import de.mibetix.pos.beans.SalesVoucherUse;
import de.mibetix.pos.beans.StockDln;
import de.mibetix.pos.beans.SupplierRole;
import de.mibetix.pos.cache.PosCache;
import de.mibetix.pos.db.replication.RepInsertPosSalesTipPositions;
import de.mibetix.pos.db.replication.RepInsertPosSalesTips;
import de.mibetix.pos.db.replication.RepReadNextCustomerTreatment;
import de.mibetix.pos.db.replication.RepReadNextPosPayment;
import de.mibetix.pos.db.replication.RepReadNextPosPaymentTransaction;
import de.mibetix.pos.db.replication.RepReadNextPosSession;
import de.mibetix.pos.db.replication.RepReadNextPurchaseInvTransaction;
import de.mibetix.pos.db.replication.RepReadNextRepEcashTransactionNote;
import de.mibetix.pos.db.replication.RepReadNextRepPosCashSnapshot;
import de.mibetix.pos.db.replication.RepReadNextSalesInvTransaction;
import de.mibetix.pos.db.replication.RepReadNextVREcashTransactionUpdate;
import de.mibetix.pos.db.replication.RepReadNextVRPurchaseDln;
import de.mibetix.pos.db.replication.RepReadNextVRPurchaseInv;
import de.mibetix.pos.db.replication.RepReadNextVRSalesDln;
import de.mibetix.pos.db.replication.RepReadNextVRSalesInv;
import de.mibetix.pos.db.replication.RepReadNextVRStockDln;
import de.mibetix.pos.db.replication.RepReadPlanetCardChanges;
import de.mibetix.pos.db.replication.RepReadPlanetContactChanges;
import de.mibetix.pos.db.replication.RepReadPlanetCustomerGroupChanges;
import de.mibetix.pos.db.replication.RepReadPlanetCustomerRoleChanges;
import de.mibetix.pos.db.replication.RepStoreCardsQueue;
import de.mibetix.pos.db.replication.RepStoreCustomerTreatment;
import de.mibetix.pos.db.replication.RepStoreDrawerDayClosures;
import de.mibetix.pos.db.replication.RepStoreExternalVoucherUses;
import de.mibetix.pos.db.replication.RepStorePlanetContacts;
import de.mibetix.pos.db.replication.RepStorePlanetCustomerContractConditions;
import de.mibetix.pos.db.replication.RepStorePlanetCustomerContracts;
import de.mibetix.pos.db.replication.RepStorePlanetCustomerGroups;
import de.mibetix.pos.db.replication.RepStorePlanetCustomerMaster;
import de.mibetix.pos.db.replication.RepStorePlanetCustomerRoles;
import de.mibetix.pos.db.replication.RepStorePlanetEcashTransactionNote;
import de.mibetix.pos.db.replication.RepStorePlanetEcashTransactions;
import de.mibetix.pos.db.replication.RepStorePlanetPosCashSnapshot;
import de.mibetix.pos.db.replication.RepStorePlanetSupplierRoles;
import de.mibetix.pos.db.replication.RepStorePosDayClosures;
import de.mibetix.pos.db.replication.RepStorePosPayment;
import de.mibetix.pos.db.replication.RepStorePosSession;
import de.mibetix.pos.db.replication.RepStoreSalesCreditBalances;
import de.mibetix.pos.db.replication.RepStoreSalesVoucherUses;
import de.mibetix.pos.db.replication.RepStoreSalesVouchers;
import de.mibetix.pos.db.replication.RepStoreSatelliteCardChanges;
import de.mibetix.pos.db.replication.RepStoreSatelliteContactChanges;
import de.mibetix.pos.db.replication.RepStoreSatelliteContactMaster;
import de.mibetix.pos.db.replication.RepStoreSatelliteCustomerGroupChanges;
import de.mibetix.pos.db.replication.RepStoreSatelliteCustomerRoleChanges;
import de.mibetix.pos.db.replication.RepStoreVRPurchaseDln;
import de.mibetix.pos.db.replication.RepStoreVRPurchaseInv;
import de.mibetix.pos.db.replication.RepStoreVRSalesDln;
import de.mibetix.pos.db.replication.RepStoreVRSalesInv;
import de.mibetix.pos.db.replication.RepStoreVRStockDln;
import de.mibetix.pos.db.replication.RepUpdatePlanetContactMaster;
import de.mibetix.pos.db.replication.RepUpdatePlanetMainCustomerGroupMap;
import de.mibetix.pos.db.replication.bean.RepEcashTransaction;
import de.mibetix.pos.db.replication.bean.RepEcashTransactionNote;
import de.mibetix.pos.db.replication.bean.RepPosCashSnaphot;
import de.mibetix.pos.db.replication.bean.VRCustomerTreatment;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Vector;

import net.jmu.repl.slave.ReplicationEngine;
import net.obj.client.HttpObjClient;
import net.obj.logging.ConsoleLog;
import net.obj.logging.ILog;
import net.obj.transaction.TInsert;
import net.obj.transaction.TRead;
import net.obj.transaction.TRow;
import net.obj.transaction.TUpdate;
import net.obj.transaction.TransactException;
import net.obj.util.Utils;
import net.mibetix.pos.beans.GetCustomerTreatmentUpdateCnt;
import net.mibetix.pos.beans.GetNextPosCardsQueue;
import net.mibetix.pos.beans.GetPosCardsQueueNotProcessedCnt;
import net.mibetix.pos.beans.GetPosContactIds;
import net.mibetix.pos.beans.GetPosCustomerIds;
import net.mibetix.pos.beans.GetPosNoteIds;
import net.mibetix.pos.beans.GetPosPlanetContactIds;
import net.mibetix.pos.beans.GetPosPlanetCustomerIds;
import net.mibetix.pos.beans.GetSalesCreditBalanceId;
import net.mibetix.pos.beans.PosContactIds;
import net.mibetix.pos.beans.PosCustomerIds;
import net.mibetix.pos.beans.PosNoteIds;
import net.mibetix.pos.beans.VRPurchaseDln;
import net.mibetix.pos.beans.VRPurchaseInv;
import net.mibetix.pos.beans.VRSalesDln;
import net.mibetix.pos.beans.VRSalesInv;
import net.mibetix.pos.beans.VRStockDln;

/**
 * Declares no fields of its own: the only state kept between calls is the base class's key filter
 * map. Every replication decision is made from marks re-read from both servers on each call, so
 * each pass starts from what the two servers report at that moment rather than from anything
 * remembered here.
 */
public class PosReplicationEngine extends ReplicationEngine {

	
	/**
	 * Hands the cache, key filter map and log to the base class unchanged. The map is the shared
	 * source of tenant_no, pos_cd, company_no, department_no and businessunit_no for every request
	 * built below. setParameter later puts entries into the same map, so it must be mutable.
	 */
	public PosReplicationEngine(
        PosCache posCache, 
        LinkedHashMap<String, Object> keyFilterColumnValues, 
        ILog log
    ) throws Exception {
        super(posCache, keyFilterColumnValues, log);
    }




	
	
	/**
	 * Fetches from the satellite the next sales delivery note bundle after salesDlnId for this
	 * tenant and point of sale. The caller seeds it with the planet's last id and then with each
	 * fetched id, so repeated calls walk forward one note at a time. A null reply or a reply of
	 * another type yields null, which ends the caller's batch loop.
	 */
	private VRSalesDln getNextSalesDln(
        HttpObjClient satellite, 
        Integer salesDlnId
    ) throws TransactException {
		RepReadNextVRSalesDln r = new RepReadNextVRSalesDln();
		SalesDln salesDln = new SalesDln();
		salesDln.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		salesDln.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		salesDln.setSalesDlnId(salesDlnId);
		// The SalesDln bean only carries the key: tenant_no and pos_cd from the shared map scope
		// the read, and the id marks the position. No other field is set.
		r.setKey(salesDln);
		
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof VRSalesDln) {
			return (VRSalesDln) o;
		}
		return null;
	}

	
	
	
	
	
	
	/**
	 * Same cursor read as the delivery note fetch, but for sales invoices: salesInvId is the last
	 * invoice id already on the planet or just pushed, and anything other than a VRSalesInv reply
	 * gives null.
	 */
	private VRSalesInv getNextSalesInv(
        HttpObjClient satellite, 
        Integer salesInvId
    ) throws TransactException {
		RepReadNextVRSalesInv r = new RepReadNextVRSalesInv();
		SalesInv salesInv = new SalesInv();
		salesInv.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		salesInv.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		salesInv.setSalesInvId(salesInvId);
		r.setKey(salesInv);
		
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof VRSalesInv) {
			return (VRSalesInv) o;
		}
		return null;
	}

	
	
	/**
	 * Reads the next cash snapshot after lastRepInsertCnt. Unlike the id-keyed reads, tenant,
	 * point of sale and insert count are set directly on the request instead of on a key bean. The
	 * cursor is a replication insert count, and the caller advances it from each returned
	 * snapshot's own count.
	 */
	private RepPosCashSnaphot getNextPosCashSnapshot(
        HttpObjClient satellite, 
        Long lastRepInsertCnt
    ) 
    throws TransactException {
		RepReadNextRepPosCashSnapshot r = new RepReadNextRepPosCashSnapshot();
		r.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		r.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		r.setRepInsertCnt(lastRepInsertCnt);
		
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof RepPosCashSnaphot) {
			return (RepPosCashSnaphot) o;
		}
		return null;
	}
	
	/**
	 * Fetches, in one call, the ecash transaction updates keyed by updateCnt. The caller sends the
	 * whole list to the planet at once instead of looping row by row. Any LinkedList reply is
	 * accepted and cast unchecked, so its elements are not checked to be RepEcashTransaction here;
	 * any other reply gives null.
	 */
	private LinkedList<RepEcashTransaction> getNextUpdatedEcashTransaction(
        HttpObjClient satellite, 
        Long updateCnt
    ) 
    throws TransactException {
		RepReadNextVREcashTransactionUpdate r = new RepReadNextVREcashTransactionUpdate();
		r.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		r.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		r.setUpdateCnt(updateCnt);
		
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof LinkedList) {
			return (LinkedList<RepEcashTransaction>) o;
		}
		return null;
	}
	
	/**
	 * Reads one ecash transaction note keyed by replication insert count. The caller passes the
	 * planet's last count first and then the count of each note it stored, walking the notes
	 * forward.
	 */
	private RepEcashTransactionNote getNextEcashTransactionNote(
        HttpObjClient satellite, 
        Long repInsertCnt
    ) throws TransactException {
		RepReadNextRepEcashTransactionNote r = new RepReadNextRepEcashTransactionNote();
		r.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		r.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		r.setRepInsertCnt(repInsertCnt);
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof RepEcashTransactionNote) {
			return (RepEcashTransactionNote) o;
		}
		return null;
	}
	
	/**
	 * Reads the next sales invoice transaction after the given Long id. Besides the key bean, the
	 * request also gets a fresh empty SalesInvTransaction as its row, the same key-plus-row shape
	 * this class uses for TRead. Only a SalesInvTransaction reply is returned.
	 */
	private SalesInvTransaction getNextSalesInvTransaction(
        HttpObjClient satellite, 
        Long salesInvTransactionId
    ) throws TransactException {
		RepReadNextSalesInvTransaction r = new RepReadNextSalesInvTransaction();
		SalesInvTransaction salesInvTransaction = new SalesInvTransaction();
		salesInvTransaction.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		salesInvTransaction.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		salesInvTransaction.setSalesInvTransactionId(salesInvTransactionId);
		r.setKey(salesInvTransaction);
		r.setRow(new SalesInvTransaction());
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof SalesInvTransaction) {
			return (SalesInvTransaction) o;
		}
		return null;
	}
	
	
	
	/**
	 * Purchase-side twin of the sales invoice transaction read. It is keyed by tenant, point of
	 * sale and a Long purchase invoice transaction id, is given an empty row, and returns null
	 * unless a PurchaseInvTransaction comes back.
	 */
	private PurchaseInvTransaction getNextPurchaseInvTransaction(
        HttpObjClient satellite, 
        Long purchaseInvTransactionId
    ) throws TransactException {
		RepReadNextPurchaseInvTransaction r = new RepReadNextPurchaseInvTransaction();
		PurchaseInvTransaction purchaseInvTransaction = new PurchaseInvTransaction();
		purchaseInvTransaction.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		purchaseInvTransaction.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		purchaseInvTransaction.setPurchaseInvTransactionId(purchaseInvTransactionId);
		r.setKey(purchaseInvTransaction);
		r.setRow(new PurchaseInvTransaction());
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof PurchaseInvTransaction) {
			return (PurchaseInvTransaction) o;
		}
		return null;
	}

	
	/**
	 * Reads the next payment transaction after posPaymentTransactionId. The caller walks these in
	 * batches of up to 40 per call, moving the cursor to each returned transaction's id.
	 */
	private PosPaymentTransaction getNextPosPaymentTransaction(
        HttpObjClient satellite, 
        Long posPaymentTransactionId
    ) throws TransactException {
		RepReadNextPosPaymentTransaction r = new RepReadNextPosPaymentTransaction();
		PosPaymentTransaction posPaymentTransaction = new PosPaymentTransaction();
		posPaymentTransaction.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		posPaymentTransaction.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		posPaymentTransaction.setPaymentTransactionId(posPaymentTransactionId);
		r.setKey(posPaymentTransaction);
		r.setRow(new PosPaymentTransaction());
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof PosPaymentTransaction) {
			return (PosPaymentTransaction) o;
		}
		return null;
	}

	/**
	 * Reads the next stock delivery note bundle after stockDlnId, keyed the same way as the sales
	 * and purchase delivery notes. Only a VRStockDln reply is returned.
	 */
	private VRStockDln getNextStockDln(
        HttpObjClient satellite, 
        Integer stockDlnId
    ) throws TransactException {
		RepReadNextVRStockDln r = new RepReadNextVRStockDln();
		StockDln stockDln = new StockDln();
		stockDln.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		stockDln.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		stockDln.setStockDlnId(stockDlnId);
		r.setKey(stockDln);
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof VRStockDln) {
			return (VRStockDln) o;
		}
		return null;
	}
	
	
	/**
	 * Reads the next session of one drawer. posSessionId is a primitive long because the caller
	 * unboxes its Long cursor into it. The value 0 means the planet holds no session for that
	 * drawer yet.
	 */
	private PosSession getNextPosSession(
        HttpObjClient satellite, 
        Integer drawerNo, 
        long posSessionId
    ) throws TransactException {
		RepReadNextPosSession r = new RepReadNextPosSession();
		PosSession posSession = new PosSession();
		posSession.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		posSession.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		
		// A cursor of 0 sends the drawer number with a null session id, so the key names no
		// session at all for a drawer the planet has nothing from.
		if (posSessionId == 0) {
			posSession.setDrawerNo(drawerNo);
			posSession.setPosSessionId(null);
		}
		else {
			posSession.setDrawerNo(drawerNo); 
			// Non-zero cursors are narrowed to int for the key, so only session ids up to
			// Integer.MAX_VALUE round-trip. The drawer number is set in both branches.
			posSession.setPosSessionId(new Integer((int) posSessionId));
		}
			
		
		r.setKey(posSession);
		r.setRow(new PosSession());
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof PosSession) {
			return (PosSession) o;
		}
		return null;
	}


    
    /**
     * Collects into one batch every drawer day closure the satellite reader returns for this point
     * of sale, with the key's update count set to lastUpdateCnt, which the caller fills with the
     * planet's count. The returned vector is newly built, so when nothing matches it is empty
     * rather than null, and the caller then skips the store call.
     */
    private Vector<DrawerDayClosure> getModifiedDrawerDayClosures(
        HttpObjClient satellite,
        Long lastUpdateCnt
    ) throws TransactException {
        
        DrawerDayClosure key = new DrawerDayClosure();
        key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        
        key.setUpdateCnt(lastUpdateCnt);
        
        DrawerDayClosureReader rdr = new DrawerDayClosureReader(satellite, satellite.getUrl(), key);
        Vector<DrawerDayClosure> v = new Vector<DrawerDayClosure>();
        for (String rKey : rdr.getRows().keySet()) {
            TRow row = rdr.getRows().get(rKey);
            v.add((DrawerDayClosure) row);
        }
        return v;
    }
    
    
    /**
     * Same batch collection as for drawer day closures, but over point-of-sale day closures. It is
     * called only from the day closure step, after every other slave stream has reported
     * readiness.
     */
    private Vector<PosDayClosure> getModifiedPosDayClosures(
        HttpObjClient satellite,
        Long lastUpdateCnt
    ) throws TransactException {
        
        PosDayClosure key = new PosDayClosure();
        key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        
        key.setUpdateCnt(lastUpdateCnt);
        
        PosDayClosureReader rdr = new PosDayClosureReader(satellite, satellite.getUrl(), key);
        Vector<PosDayClosure> v = new Vector<PosDayClosure>();
        for (String rKey : rdr.getRows().keySet()) {
            TRow row = rdr.getRows().get(rKey);
            v.add((PosDayClosure) row);
        }
        return v;
    }
    

    /**
     * Batch read of sales vouchers keyed by voucher id instead of an update count. The caller
     * passes the planet's highest voucher id, coalesced to 0 when the planet has none.
     */
    private Vector<SalesVoucher> getModifiedSalesVouchers(
        HttpObjClient satellite,
        Integer salesVoucherId
    ) throws TransactException {
        
        SalesVoucher key = new SalesVoucher();
        key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        
        key.setSalesVoucherId(salesVoucherId);
        
        SalesVoucherReader rdr = new SalesVoucherReader(satellite, satellite.getUrl(), key);
        Vector<SalesVoucher> v = new Vector<SalesVoucher>();
        for (String rKey : rdr.getRows().keySet()) {
            TRow row = rdr.getRows().get(rKey);
            v.add((SalesVoucher) row);
        }
        return v;
    }

    
    /**
     * Batch read of sales voucher uses keyed by update count. The caller passes the planet's count
     * as read, which may be null when the planet reports none, and that value goes into the key
     * unchanged.
     */
    private Vector<SalesVoucherUse> getModifiedSalesVoucherUses(
            HttpObjClient satellite,
            Long lastUpdateCnt
        ) throws TransactException {
            
            SalesVoucherUse key = new SalesVoucherUse();
            key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
            key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
            
            key.setUpdateCnt(lastUpdateCnt);
            
            SalesVoucherUseReader rdr = new SalesVoucherUseReader(satellite, satellite.getUrl(), key);
            Vector<SalesVoucherUse> v = new Vector<SalesVoucherUse>();
            for (String rKey : rdr.getRows().keySet()) {
                TRow row = rdr.getRows().get(rKey);
                v.add((SalesVoucherUse) row);
            }
            return v;
        }

    /**
     * Batch read of external voucher uses keyed by id. As with sales vouchers, the caller passes
     * the planet's highest id coalesced to 0.
     */
    private Vector<ExternalVoucherUse> getModifiedExternalVoucherUse(
            HttpObjClient satellite,
            Integer externalVoucherUseId
        ) throws TransactException {
            
            ExternalVoucherUse key = new ExternalVoucherUse();
            key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
            key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
            
            key.setExternalVoucherUseId(externalVoucherUseId);
            
            ExternalVoucherUseReader rdr = new ExternalVoucherUseReader(satellite, satellite.getUrl(), key);
            Vector<ExternalVoucherUse> v = new Vector<ExternalVoucherUse>();
            for (String rKey : rdr.getRows().keySet()) {
                TRow row = rdr.getRows().get(rKey);
                v.add((ExternalVoucherUse) row);
            }
            return v;
        }

    
    
    /**
     * Reads the tip headers for posSalesTipId as one batch. The caller sends them with an insert
     * request, and their positions are only requested in a later call that finds the tip ids equal
     * on both sides.
     */
    private Vector<PosSalesTip> getNewPosSalesTips(
        HttpObjClient satellite,
        Integer posSalesTipId
    ) throws TransactException {
        
        PosSalesTip key = new PosSalesTip();
        key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        key.setPosSalesTipId(posSalesTipId);
        
        PosSalesTipReader rdr = new PosSalesTipReader(satellite, satellite.getUrl(), key);
        Vector<PosSalesTip> v = new Vector<PosSalesTip>();
        for (String rKey : rdr.getRows().keySet()) {
            TRow row = rdr.getRows().get(rKey);
            v.add((PosSalesTip) row);
        }
        return v;
    }

    
    /**
     * Reads tip positions for posSalesTipPositionId as one batch. The caller requests them only
     * once the tip header ids are equal on satellite and planet.
     */
    private Vector<PosSalesTipPosition> getNewPosSalesTipPositions(
        HttpObjClient satellite,
        Integer posSalesTipPositionId
    ) throws TransactException {
        
        PosSalesTipPosition key = new PosSalesTipPosition();
        key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        key.setPosSalesTipPositionId(posSalesTipPositionId);
        
        PosSalesTipPositionReader rdr = new PosSalesTipPositionReader(satellite, satellite.getUrl(), key);
        Vector<PosSalesTipPosition> v = new Vector<PosSalesTipPosition>();
        for (String rKey : rdr.getRows().keySet()) {
            TRow row = rdr.getRows().get(rKey);
            v.add((PosSalesTipPosition) row);
        }
        return v;
    }

    /**
     * Batch read of sales credit balances keyed by id. It is used by the sales_credit_balance
     * branch with the planet's highest id coalesced to 0.
     */
    private Vector<SalesCreditBalance> getModifiedSalesCreditBalance(
            HttpObjClient satellite,
            Integer salesCreditBalanceId
        ) throws TransactException {
            
            SalesCreditBalance key = new SalesCreditBalance();
            key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
            key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
            
            key.setSalesCreditBalanceId(salesCreditBalanceId);
            
            SalesCreditBalanceReader rdr = new SalesCreditBalanceReader(satellite, satellite.getUrl(), key);
            Vector<SalesCreditBalance> v = new Vector<SalesCreditBalance>();
            for (String rKey : rdr.getRows().keySet()) {
                TRow row = rdr.getRows().get(rKey);
                v.add((SalesCreditBalance) row);
            }
            return v;
        }
    
    /**
     * Reads the next payment of one drawer. The long parameter is either 0, meaning the planet has
     * no payment for the drawer, or a combined session and payment key. Payment ids must stay
     * below 1000000000, or the split below no longer gives back the pair the caller packed.
     */
    private PosPayment getNextPosPayment(
        HttpObjClient satellite, 
        Integer drawerNo, 
        long posSessionPaymentId
    ) throws TransactException {
        RepReadNextPosPayment r = new RepReadNextPosPayment();
        PosPayment posPayment = new PosPayment();
        posPayment.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        posPayment.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        
        // With a 0 cursor the key carries only the drawer number, and both the session id and the
        // payment id are null.
        if (posSessionPaymentId == 0) {
            posPayment.setDrawerNo(drawerNo);
            posPayment.setPosSessionId(null);
            posPayment.setPosPaymentId(null);
        }
        else {
            // combined key: session id * 1000000000 + payment id
            posPayment.setDrawerNo(drawerNo);
            // The combined value packs session and payment into one long as session id *
            // 1000000000 + payment id. For session 7, payment 42 it is 7000000042: dividing by
            // 1000000000 gives 7 and the remainder gives 42.
            posPayment.setPosSessionId(new Integer((int) (posSessionPaymentId / 1000000000L)));
            // The remainder is always below 1000000000 and fits an int. The quotient above is
            // narrowed to int as well, which holds for session ids up to Integer.MAX_VALUE.
            posPayment.setPosPaymentId(new Integer((int) (posSessionPaymentId % 1000000000L)));
        }
            
        
        r.setKey(posPayment);
        r.setRow(new PosPayment());
        Object o = satellite.execute(satellite.getUrl(), r);
        if (o != null && o instanceof PosPayment) {
            return (PosPayment) o;
        }
        return null;
    }
	

	/**
	 * Reads the next purchase delivery note bundle after purchaseDlnId. The caller advances the
	 * cursor from the bundle's own delivery note id.
	 */
	private VRPurchaseDln getNextPurchaseDln(
        HttpObjClient satellite, 
        Integer purchaseDlnId
    ) throws TransactException {
		RepReadNextVRPurchaseDln r = new RepReadNextVRPurchaseDln();
		PurchaseDln purchaseDln = new PurchaseDln();
		purchaseDln.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		purchaseDln.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		purchaseDln.setPurchaseDlnId(purchaseDlnId);
		r.setKey(purchaseDln);
		Object o = satellite.execute(satellite.getUrl(), r);
		if (o != null && o instanceof VRPurchaseDln) {
			return (VRPurchaseDln) o;
		}
		return null;
	}
	
	
    /**
     * Reads the next purchase invoice bundle after purchaseInvId. Only a VRPurchaseInv reply is
     * returned, and null ends the caller's batch of up to 20.
     */
    private VRPurchaseInv getNextPurchaseInv(
        HttpObjClient satellite, 
        Integer purchaseInvId
    ) throws TransactException {
        RepReadNextVRPurchaseInv r = new RepReadNextVRPurchaseInv();
        PurchaseInv purchaseInv = new PurchaseInv();
        purchaseInv.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        purchaseInv.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        purchaseInv.setPurchaseInvId(purchaseInvId);
        r.setKey(purchaseInv);
        Object o = satellite.execute(satellite.getUrl(), r);
        if (o != null && o instanceof VRPurchaseInv) {
            return (VRPurchaseInv) o;
        }
        return null;
    }
    
    
    
    /**
     * Reads one customer treatment bundle keyed by updateCnt from the satellite. In the treatments
     * branch the next cursor is the update count the planet returns after storing each bundle, not
     * a value taken from the bundle itself.
     */
    private VRCustomerTreatment getNextCustomerTreatment(
        HttpObjClient satellite, 
        Long updateCnt
    ) throws TransactException {
        RepReadNextCustomerTreatment r = new RepReadNextCustomerTreatment();
        r.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        r.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        r.setUpdateCnt(updateCnt);
        Object o = satellite.execute(satellite.getUrl(), r);
        if (o != null && o instanceof VRCustomerTreatment) {
            return (VRCustomerTreatment) o;
        }
        return null;
    }
    
	
	
	/**
	 * Asks one server for the per-stream marks of this point of sale: last ids, update counts and
	 * insert counts, plus per-drawer session and payment marks. The same request goes to both
	 * satellite and planet, and replicateTable compares the two results field by field. A null or
	 * foreign reply gives null.
	 */
	private PosNoteIds getPosNoteIds(HttpObjClient c) throws TransactException {
		GetPosNoteIds getPosNoteIds = new GetPosNoteIds();
        getPosNoteIds.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        getPosNoteIds.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		
        Object o = c.execute(c.getUrl(), getPosNoteIds);
		if (o != null && o instanceof PosNoteIds) {
			return (PosNoteIds) o;
		}
		return null;
		
	}
	
	
	
	/**
	 * Returns the highest sales credit balance id the given server holds for this point of sale,
	 * or null if the reply is not an Integer. It is called on both sides to decide whether credit
	 * balances need pushing.
	 */
	private Integer getSalesCreditBalanceId(HttpObjClient c) throws TransactException {
        GetSalesCreditBalanceId getSalesCreditBalanceId = new GetSalesCreditBalanceId();
        getSalesCreditBalanceId.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        getSalesCreditBalanceId.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        
        Object o = c.execute(c.getUrl(), getSalesCreditBalanceId);
        if (o != null && o instanceof Integer) {
            return (Integer) o;
        }
        return null;
        
    }
    
    
	/**
	 * Requests the customer-side update counts from the satellite, scoped by tenant only, while
	 * the planet variant below also sends pos_cd. Both replies share the PosCustomerIds type, so
	 * their counts can be compared field by field.
	 */
	private PosCustomerIds getSatellitePosCustomerIds(HttpObjClient c) throws TransactException {
        GetPosCustomerIds getPosCustomerIds = new GetPosCustomerIds();
        getPosCustomerIds.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        
        Object o = c.execute(c.getUrl(), getPosCustomerIds);
        if (o != null && o instanceof PosCustomerIds) {
            return (PosCustomerIds) o;
        }
        return null;
        
    }
    
    /**
     * Planet counterpart of the customer count read, scoped by tenant and point of sale. The
     * master contacts branch compares each of its counts with the satellite's.
     */
    private PosCustomerIds getPlanetPosCustomerIds(HttpObjClient c) throws TransactException {
        GetPosPlanetCustomerIds getPosPlanetCustomerIds = new GetPosPlanetCustomerIds();
        getPosPlanetCustomerIds.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        getPosPlanetCustomerIds.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        
        Object o = c.execute(c.getUrl(), getPosPlanetCustomerIds);
        if (o != null && o instanceof PosCustomerIds) {
            return (PosCustomerIds) o;
        }
        return null;
        
    }
    
    /**
     * Reads the last customer treatment update count from whichever server is passed. The
     * treatments branch calls it on both and pushes when the satellite's count is higher.
     */
    private Long getLastCustomerTreatmentUpdateCnt(HttpObjClient c) throws TransactException {
        GetCustomerTreatmentUpdateCnt getCustomerTreatmentUpdateCnt = new GetCustomerTreatmentUpdateCnt();
        getCustomerTreatmentUpdateCnt.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        getCustomerTreatmentUpdateCnt.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        
        Object o = c.execute(c.getUrl(), getCustomerTreatmentUpdateCnt);
        if (o != null && o instanceof Long) {
            return (Long) o;
        }
        return null;
        
    }
    
    
    
    /**
     * Contact master counts from the satellite, scoped by tenant only. A null result is accepted
     * by replicatePlanetContactMaster, which then treats the satellite count as 0.
     */
    private PosContactIds getSatellitePosContactIds(HttpObjClient c) throws TransactException {
        GetPosContactIds getPosContactIds = new GetPosContactIds();
        getPosContactIds.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        
        Object o = c.execute(c.getUrl(), getPosContactIds);
        if (o != null && o instanceof PosContactIds) {
            return (PosContactIds) o;
        }
        return null;
        
    }
    
    /**
     * Planet contact master counts, scoped by tenant and point of sale. If this returns null,
     * replicatePlanetContactMaster also uses 0 for the planet side.
     */
    private PosContactIds getPlanetPosContactIds(HttpObjClient c) throws TransactException {
        GetPosPlanetContactIds getPosContactIds = new GetPosPlanetContactIds();
        getPosContactIds.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        getPosContactIds.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        Object o = c.execute(c.getUrl(), getPosContactIds);
        if (o != null && o instanceof PosContactIds) {
            return (PosContactIds) o;
        }
        return null;
        
    }


    /**
     * Counts the satellite's unprocessed cards queue entries for the tenant. The cards_queue
     * branch uses the count as its loop bound, and a non-Integer reply yields null, which skips
     * that branch.
     */
    private Integer getPosCardsQueueNotProcessedCnt(HttpObjClient c) throws TransactException {
        GetPosCardsQueueNotProcessedCnt tCnt = new GetPosCardsQueueNotProcessedCnt();
        tCnt.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        
        Object o = c.execute(c.getUrl(), tCnt);
        if (o != null && o instanceof Integer) {
            return (Integer) o;
        }
        return null; 
    }


    /**
     * Fetches the next cards queue entry from the satellite by tenant alone. No cursor is sent, so
     * which entry comes back is decided on the satellite. The caller marks each entry processed
     * once the planet accepts it.
     */
    private CardsQueue getNextCardsQueueEntry(HttpObjClient c) throws TransactException {
        GetNextPosCardsQueue tCnt = new GetNextPosCardsQueue();
        tCnt.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        
        Object o = c.execute(c.getUrl(), tCnt);
        if (o != null && o instanceof CardsQueue) {
            return (CardsQueue) o;
        }
        return null; 
    }

	
	

	/**
	 * Reads this business unit's row from the planet, keyed by four entries of the filter map. It
	 * executes against getPlanetUrl() from the base class, not the client's own URL. Any non-null
	 * reply is cast straight to Businessunit, so a reply of another type raises
	 * ClassCastException.
	 */
	protected Businessunit readBusinessunit(final TableTree tableTree, final HttpObjClient planet) throws Exception {
		TRead tr = new TRead();

		Businessunit key = new Businessunit();
		key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		key.setCompanyNo((Integer) super.getKeyFilterColumnValues().get("company_no"));
		key.setDepartmentNo((Integer) super.getKeyFilterColumnValues().get("department_no"));
		key.setBusinessunitNo((Integer) super.getKeyFilterColumnValues().get("businessunit_no"));
		tr.setKey(key);
		
		Businessunit row = new Businessunit();
		tr.setRow(row);

		Object r = planet.execute(getPlanetUrl(), tr);
		if (r != null) {
			return (Businessunit) r;
		}
		return null;
	}

	/**
	 * Reads this point of sale's row from the planet by tenant and pos_cd, and setParameter takes
	 * location_no from it. As in readBusinessunit, a null reply gives null and any other reply is
	 * cast.
	 */
	protected PointsOfSale readPointsOfSale(final TableTree tableTree, final HttpObjClient planet) throws Exception {
		TRead tr = new TRead();

		PointsOfSale key = new PointsOfSale();
		key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
		tr.setKey(key);
		
		PointsOfSale row = new PointsOfSale();
		tr.setRow(row);

		Object r = planet.execute(getPlanetUrl(), tr);
		if (r != null) {
			return (PointsOfSale) r;
		}
		return null;
	}

	
	/**
	 * Returns a unless it is null, then b, then 0. Every call in this class passes 0 as b, so for
	 * example coalesce(null, 0) is 0 and coalesce(57, 0) is 57, and a missing mark compares as
	 * zero.
	 */
	private int coalesce(Integer a, Integer b) {
		if (a == null) {
			if (b != null) {
				return b.intValue();
			}
			return 0;
		}
		return a.intValue();
	}
	
	/**
	 * Long counterpart of the int coalesce. Callers pass 0L or new Long(0) as b, so an absent
	 * update or insert count reads as 0, and a stream whose satellite count is 0 has nothing to
	 * send.
	 */
	private long coalesce(Long a, Long b) {
		if (a == null) {
			if (b != null) {
				return b.longValue();
			}
			return 0;
		}
		return a.longValue();
	}
	

	
	
	/**
	 * Adds three entries to the shared key filter map from planet data: location_no from the
	 * point-of-sale row, and market_no and sales_pricelist_id from the business unit row. Both
	 * rows must exist on the planet, because a null row fails at the getter call.
	 */
	protected void setParameter(
        final TableTree master, 
        final HttpObjClient satellite, 
        final HttpObjClient planet
    ) throws Exception {
		
        PointsOfSale pos = readPointsOfSale(master, planet);
        // Stored in the map that every copier constructed in replicateTable receives through
        // getKeyFilterColumnValues.
        super.getKeyFilterColumnValues().put("location_no", pos.getLocationNo());
        
        Businessunit bu = readBusinessunit(master, planet);
        super.getKeyFilterColumnValues().put("market_no", bu.getMarketNo());
        super.getKeyFilterColumnValues().put("sales_pricelist_id", bu.getSalesPricelistId());
	}
	
	
	
	/**
	 * Replicates one table for the given context. In the slave context only sales_invs,
	 * cards_queue and sales_credit_balance do any work, and all of them push satellite data to the
	 * planet. In the master context contacts and customer_treatments run on every call, while the
	 * other named tables are copied only when doMasterTable is true. Unmatched names, or a context
	 * other than these two, fall through and return false.
	 */
	@Override
	protected boolean replicateTable(
        final String context, 
        final TableTree tableTree, 
        final HttpObjClient satellite, 
        final HttpObjClient planet, 
        boolean doMasterTable
    ) throws Exception {
	    
		
	    boolean activity = false;
	    
	    
		// Slave context: the satellite is the source, and every stream below writes to the planet.
		if (context.equals("slave")) {
			// Every point-of-sale transaction stream hangs off this one table name. The order
			// matters: delivery notes, then invoices, then invoice transactions; sessions, then
			// payments, then payment transactions and cash snapshots; ecash transactions before
			// their notes; day closures last. Each later step is gated by flags computed from the
			// marks read at the start of this call.
			if (tableTree.getName().equals("sales_invs")) {

				
				// Here local is the satellite and remote is the planet. Both are read once, so a
				// step that pushes rows does not see its own progress until the next call reads
				// the marks again.
				PosNoteIds localPosNoteIds = this.getPosNoteIds(satellite);
				PosNoteIds remotePosNoteIds = this.getPosNoteIds(planet);
				
				
				// Readiness of the sales chain: true only when delivery notes, invoices and
				// invoice transactions all have equal marks on both sides, or none on the
				// satellite. The day closures require it.
				boolean salesInvoices = false;
				
				// Without the planet's marks the whole branch is skipped for this call, and the
				// method returns false.
				if (remotePosNoteIds != null) {
					
					// ld is the satellite's highest delivery note id. For example, ld 57 and rd 30
					// start a fetch after note 30, while ld 30 and rd 30 mark the notes level and
					// let invoices proceed.
					int ld = coalesce(localPosNoteIds.getSalesDlnId(), 0);
					if (ld > 0) {
						int rd = coalesce(remotePosNoteIds.getSalesDlnId(), 0);
						// Pushes up to 20 notes per call, so with ld 57 and rd 30 the first call
						// moves at most 20 notes after note 30 and later calls move the rest. If
						// ld is below rd, nothing is pushed and the flag is not set, which holds
						// back the invoice chain.
						if (ld > rd) {
							// Starts from the planet's raw id, which is null when the planet has
							// none, rather than from the coalesced rd.
							Integer lastSalesDln = remotePosNoteIds.getSalesDlnId();
							for (int k = 0; k < 20; k++) {
								VRSalesDln vr = this.getNextSalesDln(satellite, lastSalesDln);
								if (vr == null) {
									break;
								}
								RepStoreVRSalesDln rs = new RepStoreVRSalesDln();
								rs.setVRSalesDln(vr);
								planet.execute(planet.getUrl(), rs);
								// Moves the cursor to the note just stored, so the next fetch asks
								// for the one after it.
								lastSalesDln = vr.getSalesDln().getSalesDlnId();
							}
						}
						// Readiness needs exact equality. A call that pushes notes leaves this
						// false, so invoices wait for the next call.
						if (ld == rd) {
							salesInvoices = true;
						}
					}
					// A satellite with no delivery notes at all also counts as ready.
					if (ld == 0) {
						salesInvoices = true;
					}
					
					// Invoices are checked only once delivery notes are ready. The flag is reset
					// and then set again from the invoice marks, so from here on it reflects both
					// levels.
					if (salesInvoices) {
						salesInvoices = false;
						int li = coalesce(localPosNoteIds.getSalesInvId(), 0);
						if (li > 0) {
							int ri = coalesce(remotePosNoteIds.getSalesInvId(), 0);
							if (li > ri) {
								Integer lastSalesInv = remotePosNoteIds.getSalesInvId();
								// Same 20-per-call batch as the delivery notes, except that here
								// the cursor moves before the store request is sent.
								for (int k = 0; k < 20; k++) {
									VRSalesInv vr = this.getNextSalesInv(satellite, lastSalesInv);
									if (vr == null) {
										break;
									}
									lastSalesInv = vr.getSalesInv().getSalesInvId();
									RepStoreVRSalesInv rs = new RepStoreVRSalesInv();
									rs.setVRSalesInv(vr);
									planet.execute(planet.getUrl(), rs);
								}
							}
							if (li == ri) {
								salesInvoices = true;
							}
						}
						if (li == 0) {
							salesInvoices = true;
						}
					}
					
					
					
					
					// Invoice transactions are checked only after invoices are ready. When the
					// satellite has none (li 0), the flag stays true from the invoice step.
					if (salesInvoices) {
						long li = coalesce(localPosNoteIds.getSalesInvTransactionId(), 0L);
						if (li > 0) {
							// If the satellite has any transactions, readiness depends on exact
							// equality with the planet's mark.
							salesInvoices = false;
							long ri = coalesce(remotePosNoteIds.getSalesInvTransactionId(), 0L);
							if (li > ri) {
								
								Long lastSalesInvTransaction = remotePosNoteIds.getSalesInvTransactionId();
								// Transactions move in batches of up to 40 per call, twice the
								// header batch size.
								for (int k = 0; k < 40; k++) {
									SalesInvTransaction tr = this.getNextSalesInvTransaction(satellite, lastSalesInvTransaction);
									if (tr == null) {
										break;
									}
									lastSalesInvTransaction = tr.getSalesInvTransactionId();
									// Transactions are sent with a plain TInsert carrying the row
									// object returned by the satellite, not with a replication
									// store request.
									TInsert rs = new TInsert();
									rs.setRow(tr);
									planet.execute(planet.getUrl(), rs);
								}
							}
							if (li == ri) {
								salesInvoices = true;
							}
						}
					}
					
					
					// The purchase chain does not depend on the sales chain. It runs in the same
					// call with its own flag, which the day closures also require.
					boolean purchaseInvoices = false;
					
					// ld is reused for the purchase delivery note mark, with the same equality and
					// zero rules as the sales side.
					ld = coalesce(localPosNoteIds.getPurchaseDlnId(), 0);
					if (ld > 0) {
						int rd = coalesce(remotePosNoteIds.getPurchaseDlnId(), 0);
						// Up to 20 purchase delivery notes per call, walking forward from the
						// planet's last id.
						if (ld > rd) {
							Integer lastPurchaseDln = remotePosNoteIds.getPurchaseDlnId();
							for (int k = 0; k < 20; k++) {
								VRPurchaseDln vr = this.getNextPurchaseDln(satellite, lastPurchaseDln);
								if (vr == null) {
									break;
								}
								RepStoreVRPurchaseDln rs = new RepStoreVRPurchaseDln();
								rs.setVRPurchaseDln(vr);
								planet.execute(planet.getUrl(), rs);
								lastPurchaseDln = vr.getPurchaseDln().getPurchaseDlnId();
							}
						}
						if (ld == rd) {
							purchaseInvoices = true;
						}
					}
					if (ld == 0) {
						purchaseInvoices = true;
					}

					// Purchase invoices run only once purchase delivery notes are ready. The flag
					// is cleared when the satellite has invoices and set again only if both sides
					// match or the satellite has none.
					if (purchaseInvoices) {
						int li = coalesce(localPosNoteIds.getPurchaseInvId(), 0);
						if (li > 0) {
							purchaseInvoices = false; 
							
							int ri = coalesce(remotePosNoteIds.getPurchaseInvId(), 0);
							if (li > ri) {
								Integer lastPurchaseInv = remotePosNoteIds.getPurchaseInvId();
								for (int k = 0; k < 20; k++) {
									VRPurchaseInv vr = this.getNextPurchaseInv(satellite, lastPurchaseInv);
									if (vr == null) {
										break;
									}
									lastPurchaseInv = vr.getPurchaseInv().getPurchaseInvId();
									RepStoreVRPurchaseInv rs = new RepStoreVRPurchaseInv();
									rs.setVRPurchaseInv(vr);
									planet.execute(planet.getUrl(), rs);
								}
							}
							if (li == ri) {
								purchaseInvoices = true;
							}
						}
						if (li == 0) {
							purchaseInvoices = true;
						}
					}

					
					// Purchase invoice transactions follow the same rule, in batches of up to 40
					// sent with TInsert.
					if (purchaseInvoices) {
						long li = coalesce(localPosNoteIds.getPurchaseInvTransactionId(), 0L);
						if (li > 0) {
							purchaseInvoices = false; 
							long ri = coalesce(remotePosNoteIds.getPurchaseInvTransactionId(), 0L);
							if (li > ri) {
								Long lastPurchaseInvTransaction = remotePosNoteIds.getPurchaseInvTransactionId();
								for (int k = 0; k < 40; k++) {
									PurchaseInvTransaction tr = getNextPurchaseInvTransaction(satellite, lastPurchaseInvTransaction);
									if (tr == null) {
										break;
									}
									lastPurchaseInvTransaction = tr.getPurchaseInvTransactionId();
									TInsert rs = new TInsert();
									rs.setRow(tr);
									planet.execute(planet.getUrl(), rs);
								}
							}
							if (li == ri) {
								purchaseInvoices = true;
							}
						}
						if (li == 0) {
							purchaseInvoices = true;
						}
					}
                    
					
					// Stock delivery notes form a third independent stream, with their own
					// readiness flag that the day closures also require.
					boolean stockDln = false;
					
                    ld = coalesce(localPosNoteIds.getStockDlnId(), 0);
                    if (ld > 0) {
                        int rd = coalesce(remotePosNoteIds.getStockDlnId(), 0);
                        // Logs both marks on every call where the satellite has any stock notes,
                        // to trace the comparison.
                        log.log("STOCK ld " + ld + " rd " + rd + " ");
                        if (ld > rd) {
                            Integer lastStockDln = remotePosNoteIds.getStockDlnId();
                            // Up to 20 stock notes per call, with the cursor moved from each
                            // bundle's stock note id after the store.
                            for (int k = 0; k < 20; k++) {
                                VRStockDln vr = this.getNextStockDln(satellite, lastStockDln);
                                if (vr == null) {
                                    break;
                                }
                                RepStoreVRStockDln rs = new RepStoreVRStockDln();
                                rs.setVRStockDln(vr);
                                planet.execute(planet.getUrl(), rs);
                                lastStockDln = vr.getStockDln().getStockDlnId();
                            }
                        }
                        if (ld == rd) {
                            stockDln = true;
                        }
                    }
                    if (ld == 0) {
                        stockDln = true;
                    }

                    
                    // Logs the mark and the resulting flag even when the satellite has no stock
                    // notes.
                    log.log("STOCK ld " + ld + " stockDln " + stockDln);
					   
					
                    // Sales vouchers have no readiness flag and do not gate the day closures. When
                    // the satellite reports no voucher id, this step is skipped.
                    Integer localSalesVoucherId = localPosNoteIds.getSalesVoucherId();
                    Integer remoteSalesVoucherId = remotePosNoteIds.getSalesVoucherId();
                    if (localSalesVoucherId != null) {
                        int lid = coalesce(localSalesVoucherId, 0);
                        int rid = coalesce(remoteSalesVoucherId, 0);
                        
                        if (lid > rid) {
                            // The planet's highest id, or 0 if it has none, selects the vouchers
                            // to send, and the whole batch goes in one store request.
                            Vector<SalesVoucher> v = getModifiedSalesVouchers(satellite, rid);
                            if (v.size() > 0) {
                                RepStoreSalesVouchers rs = new RepStoreSalesVouchers();
                                rs.setSalesVouchers(v);
                                planet.execute(planet.getUrl(), rs);
                            }
                        }
                    }
                        
                    
                    
                    // Voucher uses are compared by update count, and the step is skipped when the
                    // satellite reports none.
                    Long localSalesVoucherUseUpdateCount = localPosNoteIds.getSalesVoucherUseUpdateCnt();
                    Long remoteSalesVoucherUseUpdateCount = remotePosNoteIds.getSalesVoucherUseUpdateCnt();
                    if (localSalesVoucherUseUpdateCount != null) {
                        long luc = coalesce(localSalesVoucherUseUpdateCount, 0L);
                        long ruc = coalesce(remoteSalesVoucherUseUpdateCount, 0L);
                        if (luc > ruc) {
                            // Passes the planet's count as read rather than the coalesced ruc, so
                            // a planet without a count sends a null update count in the key.
                            Vector<SalesVoucherUse> v = getModifiedSalesVoucherUses(satellite, remoteSalesVoucherUseUpdateCount);
                            if (v.size() > 0) {
                                RepStoreSalesVoucherUses rs = new RepStoreSalesVoucherUses();
                                rs.setSalesVoucherUsess(v);
                                planet.execute(planet.getUrl(), rs);
                            }
                        }
                    }
                    

                    // External voucher uses are compared by id and, like sales vouchers, feed no
                    // readiness flag.
                    Integer localExternalVoucherUsesId = localPosNoteIds.getExternalVoucherUseId();
                    Integer remoteExternalVoucherUsesId = remotePosNoteIds.getExternalVoucherUseId();
                    if (localExternalVoucherUsesId != null) {
                        int lid = coalesce(localExternalVoucherUsesId, 0);
                        int rid = coalesce(remoteExternalVoucherUsesId, 0);
                        
                        if (lid > rid) {
                            Vector<ExternalVoucherUse> v = getModifiedExternalVoucherUse(satellite, rid);
                            if (v.size() > 0) {
                                RepStoreExternalVoucherUses rs = new RepStoreExternalVoucherUses();
                                rs.setExternalVoucherUses(v);
                                planet.execute(planet.getUrl(), rs);
                            }
                        }
                    }
                    
                    
                    // salesTip becomes true only when the satellite reports a tip id equal to the
                    // planet's. A null local id, or a call that pushes tips, leaves it false.
                    boolean salesTip = false;
                    Integer localSalesTipId = localPosNoteIds.getSalesTipId();
                    Integer remoteSalesTipId = remotePosNoteIds.getSalesTipId();
                    if (localSalesTipId != null) {
                        int lid = coalesce(localSalesTipId, 0);
                        int rid = coalesce(remoteSalesTipId, 0);
                        if (lid > rid) {
                            // Tip headers past the planet's highest id go over in one insert
                            // batch.
                            Vector<PosSalesTip> v = getNewPosSalesTips(satellite, rid); 
                            if (v.size() > 0) {
                                RepInsertPosSalesTips rs = new RepInsertPosSalesTips();
                                rs.setPosSalesTips(v);
                                planet.execute(planet.getUrl(), rs);
                            }
                        }
                        if (lid == rid) {
                            salesTip = true;
                        }
                    }
                    
                    // Tip positions wait for the headers: they are read and inserted only in a
                    // call that found the tip ids equal.
                    if (salesTip) {
                    
                        Integer localSalesTipPositionId = localPosNoteIds.getPosSalesTipPositionId();
                        Integer remoteSalesTipPositionId = remotePosNoteIds.getPosSalesTipPositionId();
                        if (localSalesTipPositionId != null) {
                            int lid = coalesce(localSalesTipPositionId, 0);
                            int rid = coalesce(remoteSalesTipPositionId, 0);
                            if (lid > rid) {
                                // All positions past the planet's highest position id go over in
                                // one insert request.
                                Vector<PosSalesTipPosition> v = getNewPosSalesTipPositions(satellite, rid); 
                                if (v.size() > 0) {
                                    RepInsertPosSalesTipPositions rs = new RepInsertPosSalesTipPositions();
                                    rs.setPosSalesTipPositions(v);
                                    planet.execute(planet.getUrl(), rs);
                                }
                            }
                        }
                    }
                    
                    
	

                    // Starts true and is cleared as soon as any drawer still has sessions to push,
                    // which blocks payments for this call.
                    boolean payments = true;
                    // Iterates the satellite's drawers only. A drawer known only to the planet is
                    // never looked at, and a drawer missing from the planet's map reads as mark 0.
                    for (Integer drawerNo : localPosNoteIds.getPosDrawerSessionIds().keySet()) {
                        long lld = this.coalesce(
                            localPosNoteIds.getPosDrawerSessionIds().get(drawerNo), new Long(0)
                        );
                        long lrd = this.coalesce(
                            remotePosNoteIds.getPosDrawerSessionIds().get(drawerNo), new Long(0)
                        );
                        // For example, drawer 1 with local session 12 and remote 9 pushes sessions
                        // after 9, up to 20 of them, while local 9 and remote 9 leaves payments
                        // allowed.
                        if (lld > 0 && lld > lrd) {
                            payments = false;
                            // The cursor starts at the planet's mark. A mark of 0 makes the fetch
                            // send the drawer without a session id.
                            Long lastPosDrawerSession = new Long(lrd);
                            for (int k = 0; k < 20; k++) {
                                PosSession vr = this.getNextPosSession(satellite, drawerNo, lastPosDrawerSession);
                                if (vr == null) {
                                    break;
                                }
                                RepStorePosSession rs = new RepStorePosSession();
                                rs.setPosSession(vr);
                                planet.execute(planet.getUrl(), rs);
                                // Moves the cursor to the stored session's id, so the next fetch
                                // continues after it.
                                lastPosDrawerSession = new Long(vr.getPosSessionId().longValue());
                            }
                        }
                    }
                    
                    // False while sessions still move, and cleared whenever a payment fetch is
                    // attempted, even one that returns null, so payment transactions and cash
                    // snapshots wait one more pass after any session or payment activity.
                    boolean paymentsReady = payments;
                    
                    // Payments are checked only in a call where no drawer had sessions to push.
                    if (payments) {
                        // Payment marks are also kept per drawer. Each value is the combined
                        // session and payment key unpacked in getNextPosPayment.
                        for (Integer drawerNo : localPosNoteIds.getPosSessionPaymentIds().keySet()) {
                            long lld = this.coalesce(
                                localPosNoteIds.getPosSessionPaymentIds().get(drawerNo), new Long(0)
                            );
                            long lrd = this.coalesce(
                                remotePosNoteIds.getPosSessionPaymentIds().get(drawerNo), new Long(0)
                            );
                            if (lld > 0 && lld > lrd) {
                                // The cursor starts from the planet's combined key, or 0 when the
                                // planet has no payment for this drawer.
                                Long lastPosSessionPayment = new Long(lrd);
                                for (int k = 0; k < 20; k++) {
                                    PosPayment vr = this.getNextPosPayment(satellite, drawerNo, lastPosSessionPayment);
                                    paymentsReady = false;
                                    if (vr == null) {
                                        break;
                                    }
                                    RepStorePosPayment rs = new RepStorePosPayment();
                                    rs.setPosPayment(vr);
                                    planet.execute(planet.getUrl(), rs);
                                    // Packs the stored payment back into the combined key. For
                                    // session 3 and payment 5 the next cursor is 3000000005, so
                                    // the following fetch continues after that payment.
                                    lastPosSessionPayment = new Long(vr.getPosSessionId().longValue() * 1000000000L + vr.getPosPaymentId().longValue());
                                }
                            }
                        }
                    }
                    
                    // Payment transactions move only in a call where no session or payment fetch
                    // took place.
                    if (paymentsReady) {
                        long li = coalesce(localPosNoteIds.getPosPaymentTransactionId(), 0L);
                        if (li > 0) {
                            
                            long ri = coalesce(remotePosNoteIds.getPosPaymentTransactionId(), 0L);
                            if (li > ri) {
                                
                                // The cursor starts at the planet's raw transaction id and moves
                                // to each inserted transaction's id, for up to 40 transactions per
                                // call.
                                Long lastPaymentTransaction = remotePosNoteIds.getPosPaymentTransactionId();
                                for (int k = 0; k < 40; k++) {
                                    PosPaymentTransaction tr = this.getNextPosPaymentTransaction(satellite, lastPaymentTransaction);
                                    if (tr == null) {
                                        break;
                                    }
                                    lastPaymentTransaction = tr.getPaymentTransactionId();
                                    // Inserted with TInsert, the same way as the invoice
                                    // transactions.
                                    TInsert rs = new TInsert();
                                    rs.setRow(tr);
                                    planet.execute(planet.getUrl(), rs);
                                }
                            }
                        }
                    }
                    
                    // Set false when ecash transaction updates were pushed in this pass. The
                    // transaction notes then wait until the transactions themselves are level on
                    // both sides, and so do the day closures.
                    boolean transactions = true; 
                    // li compares the ecash transaction update counts. When the satellite has
                    // none, the flag keeps its default.
                    long li = coalesce(localPosNoteIds.getEcashTransactionUpdateCnt(), 0L);
                    if (li > 0) {
                        
                        long ri = coalesce(remotePosNoteIds.getEcashTransactionUpdateCnt(), 0L);
                        if (li > ri) {
                            transactions = false; 
                            // Coalesced here, so an empty planet asks for updates keyed by count
                            // 0.
                            Long lastUpdateCnt = coalesce(remotePosNoteIds.getEcashTransactionUpdateCnt(), 0L);
                            // One request returns the whole set of updated transactions, with no
                            // batch loop. A null reply only skips the store, and the flag stays
                            // false.
                            LinkedList<RepEcashTransaction> vr = this.getNextUpdatedEcashTransaction(satellite, lastUpdateCnt);
                            if (vr != null) {
                                log.log("getNextUpdatedEcashTransaction vr size " + vr.size());
                                RepStorePlanetEcashTransactions rs = new RepStorePlanetEcashTransactions();
                                rs.setRepEcashTransactionList(vr);
                                planet.execute(planet.getUrl(), rs);
                            }
                            
                        }
                    }
                    
                    // Notes start from the transaction flag, so they are blocked in any call that
                    // pushed transaction updates.
                    boolean ecTransactionNotes = transactions;
                    if (transactions) {
                        // li is reused for the note insert counts.
                        li = coalesce(localPosNoteIds.getEcashTransactionNoteRepInsertCnt(), 0L);
                        if (li > 0) {
                            
                            long ri = coalesce(remotePosNoteIds.getEcashTransactionNoteRepInsertCnt(), 0L);
                            if (li > ri) {
                                // Notes walk forward from the planet's raw insert count, up to 40
                                // per call, each moving the cursor to its own insert count.
                                Long lastEcashTransactionNoteInsertCnt = remotePosNoteIds.getEcashTransactionNoteRepInsertCnt();
                                for (int k = 0; k < 40; k++) {
                                    RepEcashTransactionNote tr = this.getNextEcashTransactionNote(satellite, lastEcashTransactionNoteInsertCnt);
                                    ecTransactionNotes = false;
                                    if (tr == null) {
                                        break;
                                    }
                                    lastEcashTransactionNoteInsertCnt = tr.getRepInsertCnt();
                                    RepStorePlanetEcashTransactionNote rs = new RepStorePlanetEcashTransactionNote();
                                    rs.setRepEcashTransactionNote(tr);
                                    planet.execute(planet.getUrl(), rs);
                                }
                            }
                        }
                    }
                    
                    
                    
                    // Cash snapshots start out not ready. They become ready only when the
                    // satellite reports no count, or when payments are ready and the satellite's
                    // count either equals the planet's or is 0.
                    boolean snapshotsReady = false; 
                    Long localInsertCount = localPosNoteIds.getPosCashSnapshotRepInsertCnt();
                    Long remoteInsertCount = remotePosNoteIds.getPosCashSnapshotRepInsertCnt();
                    if (localInsertCount != null) {
                        // Snapshots move only in a call where payments were ready, so they are
                        // never pushed in the same call as sessions or payments.
                        if (paymentsReady) {
                            long luc = coalesce(localInsertCount, 0L);
                            long ruc = coalesce(remoteInsertCount, 0L);
                            if (luc > ruc) {
                                Long lastPosCashSnapshotInsertCnt = remoteInsertCount;
                                // Up to 20 snapshots per call, with the cursor moved to each
                                // snapshot's insert count.
                                for (int k = 0; k < 20; k++) {
                                    RepPosCashSnaphot vr = this.getNextPosCashSnapshot(satellite, lastPosCashSnapshotInsertCnt);
                                    if (vr == null) {
                                        break;
                                    }
                                    lastPosCashSnapshotInsertCnt = vr.getRepInsertCnt();
                                    RepStorePlanetPosCashSnapshot rs = new RepStorePlanetPosCashSnapshot();
                                    rs.setRepPosCashSnaphot(vr);
                                    planet.execute(planet.getUrl(), rs);
                                }
                            }
                            else if (luc == ruc) {
                                // Equal counts, for example 14 and 14, mark snapshots ready.
                                snapshotsReady = true;
                            }
                            else if (luc == 0) {
                                // Reached only when luc is below ruc. A satellite count of 0
                                // against a planet count of 5 still counts as ready, while 3
                                // against 5 does not.
                                snapshotsReady = true;
                            }
                        }
                    }
                    else {
                        // A satellite that reports no snapshot count at all does not hold back the
                        // day closures.
                        snapshotsReady = true;
                    }
                    
                    
                    // Logs all six gates, so a stalled day closure can be traced to the flag that
                    // stayed false.
                    log.log("snapshotsReady " + snapshotsReady + " ecTransactionNotes: " + ecTransactionNotes + " paymentsReady: " + paymentsReady + " salesInvoices: " + salesInvoices + " purchaseInvoices: " + purchaseInvoices + " stockDln: " + stockDln);
                    
                    // Day closures go last and run only when every gate is true, that is, in a
                    // call that found the sales, purchase, stock, payment, ecash note and snapshot
                    // streams level.
                    if (snapshotsReady && ecTransactionNotes && paymentsReady && salesInvoices && purchaseInvoices && stockDln) {

                        // Drawer day closures compare update counts, and the step is skipped when
                        // the satellite reports none.
                        Long localUpdateCount = localPosNoteIds.getDrawerDayClosureUpdateCnt();
                        Long remoteUpdateCount = remotePosNoteIds.getDrawerDayClosureUpdateCnt();
                        if (localUpdateCount != null) {
                            long luc = coalesce(localUpdateCount, 0L);
                            long ruc = coalesce(remoteUpdateCount, 0L);
                            if (luc > ruc) {
                                // The planet's count as read keys the batch, and the whole batch
                                // is stored in one request.
                                Vector<DrawerDayClosure> v = getModifiedDrawerDayClosures(satellite, remoteUpdateCount);
                                if (v.size() > 0) {
            
                                    RepStoreDrawerDayClosures rs = new RepStoreDrawerDayClosures();
                                    rs.setDrawerDayClosures(v);
                                    planet.execute(planet.getUrl(), rs);
                                }
                            }
                        }
                        
                        
                        
                        // The same two variables are reused for the point-of-sale day closure
                        // counts, which follow the drawer closures in the same call.
                        localUpdateCount = localPosNoteIds.getPosDayClosureUpdateCnt();
                        remoteUpdateCount = remotePosNoteIds.getPosDayClosureUpdateCnt();
                        if (localUpdateCount != null) {
                            long luc = coalesce(localUpdateCount, 0L);
                            long ruc = coalesce(remoteUpdateCount, 0L);
                            if (luc > ruc) {
                                Vector<PosDayClosure> v = getModifiedPosDayClosures(satellite, remoteUpdateCount);
                                if (v.size() > 0) {
            
                                    RepStorePosDayClosures rs = new RepStorePosDayClosures();
                                    rs.setPosDayClosures(v);
                                    planet.execute(planet.getUrl(), rs);
                                }
                            }
                        }
                    }
				}
			}
			else if (tableTree.getName().equals("cards_queue")) {
                // The cards queue is drained by count, not by cursor: the satellite reports how
                // many entries are unprocessed, and that many fetches are attempted in this call.
                Integer cntNotProcessed = getPosCardsQueueNotProcessedCnt(satellite);
                if (cntNotProcessed != null) {
                    // The bound is fixed at the start, so entries added in the meantime wait for
                    // the next call. A null entry is skipped without ending the loop.
                    for (int i = 0; i < cntNotProcessed.intValue(); i++) {
                        CardsQueue cardsQueue = getNextCardsQueueEntry(satellite); 
                        if (cardsQueue != null) {
                            RepStoreCardsQueue rs = new RepStoreCardsQueue();
                            rs.setCardsQueue(cardsQueue);
                            // The planet answers with a Boolean, and only an explicit true leads
                            // to the satellite entry being marked processed. A false, null or
                            // other reply leaves it unprocessed.
                            Object o = planet.execute(planet.getUrl(), rs);
                            if (o != null && o instanceof Boolean) {
                                Boolean result = (Boolean) o;
                                if (result.booleanValue() == true) {
                                    TUpdate tu = new TUpdate();
                                    // Old row: the entry as read; new row: a copy marked processed.
                                    tu.setOldRow(cardsQueue);
                                    // Cloning keeps the old row unchanged. Setting processed on
                                    // cardsQueue itself would make both rows of the update
                                    // identical.
                                    CardsQueue processed = (CardsQueue) cardsQueue.clone();
                                    processed.setProcessed(new Boolean(true));
                                    tu.setRow(processed);
                                    // The processed flag is written back on the satellite, where
                                    // the entry was read.
                                    satellite.execute(satellite.getUrl(), tu);
                                }
                            }
                        }
                    }
                }
                
                
            }
            else if (tableTree.getName().equals("sales_credit_balance")) {
                // Credit balances compare the highest ids on both sides and send everything past
                // the planet's id in one batch. A satellite without any id skips the step.
                Integer localMaxId = getSalesCreditBalanceId(satellite);
                Integer remoteMaxId = getSalesCreditBalanceId(planet);
                if (localMaxId != null) {
                    int lid = coalesce(localMaxId, 0);
                    int rid = coalesce(remoteMaxId, 0);
                    
                    
                    if (lid > rid) {
                        Vector<SalesCreditBalance> v = getModifiedSalesCreditBalance(satellite, rid); 
                        if (v.size() > 0) {
    
                            RepStoreSalesCreditBalances rs = new RepStoreSalesCreditBalances();
                            rs.setSalesCreditBalances(v);
                            planet.execute(planet.getUrl(), rs);
                        }
                    }
                }
            }
            
        }
		
		// Master context: contacts and treatments run on every call, the other tables only when
		// doMasterTable is true.
		if (context.equals("master")) {
		    // Millisecond timestamps around each remote step. The differences are recorded with
		    // addReplicationStatistics under names built from the table and the step.
		    long startCTs = 0;
		    long endCTs = 0;
			if (tableTree.getName().equals("contacts")) {
			    
			    // The completion flags form a chain: each customer step runs only once the step
			    // before it reported both sides equal, so a layer that is behind holds back every
			    // layer after it in the same call.
			    Boolean contactsComplete = false;
			        
			    Boolean customerGroupsComplete = false;
			    Boolean customerRolesComplete = false;
			    Boolean customerMastersComplete = false;
                Boolean customerContractsComplete = false;
                Boolean customerContractsConditionsComplete = false;
			    
			    startCTs = System.currentTimeMillis();
	            // Customer counts are read from the satellite by tenant and from the planet by
	            // tenant and point of sale, each timed separately.
	            PosCustomerIds posCustomerIds = this.getSatellitePosCustomerIds(satellite);
	            endCTs = System.currentTimeMillis();
	            addReplicationStatistics(tableTree.getName() + "_SatellitePosCustomerIds" +  "_master", endCTs - startCTs);

	            startCTs = System.currentTimeMillis();
	            PosCustomerIds posPlanetCustomerIds = this.getPlanetPosCustomerIds(planet);
	            endCTs = System.currentTimeMillis();
                addReplicationStatistics(tableTree.getName() + "_PlanetPosCustomerIds"+  "_master", endCTs - startCTs);
	            
	            
			    // Contact counts pass through Utils.coalesce with 0L before replicateContacts
			    // compares them.
			    Long localUpdateCountContacts = Utils.coalesce(posCustomerIds.getContactsUpdateCnt(), 0L);
			    Long remoteUpdateCountContacts = Utils.coalesce(posPlanetCustomerIds.getContactsUpdateCnt(), 0L);
			    if (localUpdateCountContacts != null) {
			        // True only when the contact counts were equal when read. A call that sends
			        // contacts leaves every later customer step waiting.
			        contactsComplete = replicateContacts(satellite, planet, localUpdateCountContacts, remoteUpdateCountContacts);
			    }
			    
                log.log(new Date() + " " + super.getKeyFilterColumnValues().get("businessunit_no") + " REPLICATE " + tableTree.getName() + " contactsComplete  " + contactsComplete);
			        
		        // Customer groups run only after contacts are level. Their result is logged but
		        // gates nothing.
		        if (contactsComplete) {
		            customerGroupsComplete = replicateCustomerGroups(satellite, planet, posCustomerIds, posPlanetCustomerIds);
		        }
		            
                log.log(new Date() + " " + super.getKeyFilterColumnValues().get("businessunit_no") + " REPLICATE " + tableTree.getName() + " customerGroupsComplete  " + customerGroupsComplete);
		            
                // Customer roles also need contacts to be level, and their result alone gates the
                // customer master step.
                if (contactsComplete) {
                    customerRolesComplete = replicateCustomerRoles(satellite, planet, posCustomerIds, posPlanetCustomerIds);
                } 
                // Supplier roles run under the same condition, but their result is not kept, so
                // they never hold back the customer chain.
                if (contactsComplete) {
                    replicateSupplierRoles(satellite, planet, posCustomerIds, posPlanetCustomerIds);
                } 
                
                log.log(new Date() + " " + super.getKeyFilterColumnValues().get("businessunit_no") + " REPLICATE " + tableTree.getName() + " customerRolesComplete  " + customerRolesComplete);
                    
                // Customer masters wait for customer roles to be level.
                if (customerRolesComplete) {
                    customerMastersComplete = replicateCustomerMaster(satellite, planet, posCustomerIds, posPlanetCustomerIds);
                }
                
                log.log(new Date() + " " + super.getKeyFilterColumnValues().get("businessunit_no") + " REPLICATE " + tableTree.getName() + " customerMastersComplete  " + customerMastersComplete);

                // Customer contracts wait for customer masters to be level.
                if (customerMastersComplete) {
                    customerContractsComplete = replicateCustomerContracts(satellite, planet, posCustomerIds, posPlanetCustomerIds);
                }
                
                log.log(new Date() + " " + super.getKeyFilterColumnValues().get("businessunit_no") + " REPLICATE " + tableTree.getName() + " customerContractsComplete  " + customerContractsComplete);

                // Contract conditions wait for contracts to be level.
                if (customerContractsComplete) {
                    customerContractsConditionsComplete = replicateCustomerContractConditions(satellite, planet, posCustomerIds, posPlanetCustomerIds);
                }
                
                log.log(new Date() + " " + super.getKeyFilterColumnValues().get("businessunit_no") + " REPLICATE " + tableTree.getName() + " customerContractsConditionsComplete  " + customerContractsConditionsComplete);

                // Once the whole upward customer chain is level, customer group changes are pulled
                // from the planet to the satellite.
                if (customerContractsConditionsComplete) {
                    replicateCustomerGroupChangesFromPlanet(satellite, planet);
                }
                
                
                // The downward contact master step, planet to satellite, also waits for the full
                // customer chain.
                boolean contactMasterComplete = false;
                if (customerContractsConditionsComplete) {
                    startCTs = System.currentTimeMillis();
                    // Contact master counts are read fresh from both sides here, separately from
                    // the customer counts read earlier.
                    PosContactIds localContactIds = getSatellitePosContactIds(satellite);
                    endCTs = System.currentTimeMillis();
                    addReplicationStatistics(tableTree.getName() + "_SatellitePosContactIds" +  "_master", endCTs - startCTs);
                    
                    startCTs = System.currentTimeMillis();
                    PosContactIds remoteContactIds = getPlanetPosContactIds(planet);
                    endCTs = System.currentTimeMillis();
                    addReplicationStatistics(tableTree.getName() + "_PlanetPosContactIds" +  "_master", endCTs - startCTs);
    
                    // This step runs the other way: replicatePlanetContactMaster copies from
                    // planet to satellite when the planet's count is higher.
                    contactMasterComplete = replicatePlanetContactMaster(satellite, planet, localContactIds, remoteContactIds);
                }
                
                log.log(new Date() + " REPLICATE " + tableTree.getName() + " contactMasterComplete  " + contactMasterComplete);
                
                // Contact changes, customer role changes and card conditions are pulled from the
                // planet only once the contact masters are level. All three return true
                // unconditionally and gate nothing.
                if (contactMasterComplete) {
                    replicateContactChangesFromPlanet(satellite, planet);
                    replicateCustomerRoleChangesFromPlanet(satellite, planet);
                    this.replicateCardsConditionFromPlanet(satellite, planet);
                }
				
            }
            else if (tableTree.getName().equals("customer_treatments")) {
                // Treatments have their own error handling: a TransactException from any step is
                // logged under the table name, and the call goes on to the return.
                try {
                    
                    Long posCustomerTreatmentUpdateCnt = getLastCustomerTreatmentUpdateCnt(satellite); 
                    Long posPlanetCustomerTreatmentUpdateCnt = getLastCustomerTreatmentUpdateCnt(planet);
                    
                    
                    // A missing count reads as 0 on either side before the comparison.
                    Long localUpdateCount = Utils.coalesce(posCustomerTreatmentUpdateCnt, 0L);
                    Long remoteUpdateCount = Utils.coalesce(posPlanetCustomerTreatmentUpdateCnt, 0L);
                    
                    // This branch writes its trace lines to standard error rather than through the
                    // engine's log.
                    System.err.println(new Date() + " REPLICATE " + tableTree.getName() + " posCustomerTreatmentUpdateCnt  " + localUpdateCount + " posPlanetCustomerTreatmentUpdateCnt: " + remoteUpdateCount);
                    
                    if (localUpdateCount != null) {
                        // The Long operands are unboxed for the comparison. For example, 120
                        // against 100 pushes treatments, while 100 against 120 pushes nothing.
                        if (localUpdateCount > remoteUpdateCount) {
                            Long lastUpdateCnt = remoteUpdateCount;
                            // Up to 40 treatments per call.
                            for (int i = 0; i < 40; i++) {
                                VRCustomerTreatment vr = getNextCustomerTreatment(satellite, lastUpdateCnt);
                                if (vr == null) {
                                    break;
                                }
                                System.err.println(new Date() + " STORE Customer_treatment: " + vr.getCustomerTreatment().getTreatmentId());
                                
                                // The cursor for the next fetch is the update count the planet
                                // returns for the stored treatment, or null when the reply is not
                                // a Long.
                                lastUpdateCnt = storeCustomerTreatment(planet, vr);
                            }
                        }
                    }
                }
                catch (TransactException e) {
                    // Logged with the exception and not rethrown, so a failing treatment push does
                    // not stop the rest of the replication pass.
                    log.log("customer_treatments", e);
                }
            }
            else {
                // The remaining master tables are copied only when doMasterTable is true;
                // otherwise they are skipped and activity stays false.
                if (doMasterTable) {
                    
                    // Every master table below follows one pattern. A copier is built for the two
                    // servers and the key filter map, its planet and satellite load times are
                    // recorded as statistics, and its activity flag becomes the method's result.
                    // No method other than those three reads is called on it, so whatever copying
                    // it does happens during its construction.
                    if (tableTree.getName().equals("tenants")) {
                        try {
                            // The argument order here is satellite, then planet. A few tables
                            // further down pass them the other way round.
                            AbstractRowCopiier cop = new TenantCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            // A TransactException is logged under the table name and swallowed,
                            // which leaves activity false for this call.
                            log.log("tenants", e);
                        }
                        
                        
                    }

                    else if (tableTree.getName().equals("points_of_sale")) {
                        try {
                            AbstractRowCopiier cop = new PointsOfSaleCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("points_of_sale", e);
                        }
                    }
                                        
                    else if (tableTree.getName().equals("locations")) {
                        try {
                            // The map handed to this copier contains the location_no that
                            // setParameter put there, along with the fixed organisational keys.
                            AbstractRowCopiier cop = new LocationCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("locations", e);
                        }
                    }

                    else if (tableTree.getName().equals("companies")) {
                        try {
                            AbstractRowCopiier cop = new CompanyCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("companies", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("currencies")) {
                        try {
                            AbstractRowCopiier cop = new CurrencyCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("currencies", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("departments")) {
                        try {
                            AbstractRowCopiier cop = new DepartmentCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("departments", e);
                        }
                    }

                    else if (tableTree.getName().equals("markets")) {
                        try {
                            // The map handed over here also contains market_no, which setParameter
                            // took from the planet's business unit row.
                            AbstractRowCopiier cop = new MarketCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("markets", e);
                        }
                    }

                    else if (tableTree.getName().equals("stocks")) {
                        try {
                            AbstractRowCopiier cop = new StockCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("stocks", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("businessunit_stocks")) {
                        try {
                            // Passes planet first and satellite second, the reverse of most
                            // branches here. The statistics are still recorded under _loadPlanet
                            // and _loadSatellite from the copier's own getters.
                            AbstractRowCopiier cop = new BusinessunitStockCopiier(planet, satellite, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("stocks", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("businessunits")) {
                        try {
                            // Built with the same map from which readBusinessunit took its four
                            // key values.
                            AbstractRowCopiier cop = new BusinessunitCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("businessunits", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("sales_pricelists")) {
                        try {
                            // The map passed here contains the sales_pricelist_id that
                            // setParameter read from the planet's business unit row.
                            AbstractRowCopiier cop = new SalesPricelistCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("sales_pricelists", e);
                        }
                    }
                
                    else if (tableTree.getName().equals("sales_pricelist_instances")) {
                        try {
                            AbstractRowCopiier cop = new SalesPricelistInstanceCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("sales_pricelist_instances", e);
                        }
                    }
                
                     
                    else if (tableTree.getName().equals("item_groups")) {
                        try {
                            AbstractRowCopiier cop = new ItemGroupCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("item_groups", e);
                        }

                    }

                    else if (tableTree.getName().equals("item_revenue_accounts")) {
                        try {
                            AbstractRowCopiier cop = new ItemRevenueAccountCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("item_revenue_accounts", e);
                        }

                    }

                    else if (tableTree.getName().equals("item_purchase_groups")) {
                        try {
                            AbstractRowCopiier cop = new ItemPurchaseGroupCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("item_purchase_groups", e);
                        }
                    }
                    

                    else if (tableTree.getName().equals("items")) {
                        try {
                            AbstractRowCopiier cop = new ItemCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("items", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("professions")) {
                        try {
                            AbstractRowCopiier cop = new ProfessionCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("professions", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("employees")) {
                        try {
                            AbstractRowCopiier cop = new EmployeeCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("employees", e);
                        }
                    }
                    
                    
                    else if (tableTree.getName().equals("pos_permissions")) {
                        try {
                            AbstractRowCopiier cop = new PosPermissionCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("pos_permissions", e);
                        }
                    }
                    
                    
                    else if (tableTree.getName().equals("pos_permission_groups")) {
                        try {
                            AbstractRowCopiier cop = new PosPermissionGroupCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("pos_permission_groups", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("employee_groups")) {
                        try {
                            AbstractRowCopiier cop = new EmployeeGroupCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("employee_groups", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("employee_group_permissions")) {
                        try {
                            AbstractRowCopiier cop = new EmployeeGroupPermissionCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("employee_group_permissions", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("employee_group_members")) {
                        try {
                            AbstractRowCopiier cop = new EmployeeGroupMemberCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("employee_group_members", e);
                        }
                    }
                    
                    
                    else if (tableTree.getName().equals("employee_contracts")) {
                        try {
                            AbstractRowCopiier cop = new EmployeeContractCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("employee_contracts", e);
                        }
                    }
                    
                    
                    
                    
                    else if (tableTree.getName().equals("taxes")) {
                        try {
                            AbstractRowCopiier cop = new TaxCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("taxes", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("countries")) {
                        try {
                            AbstractRowCopiier cop = new CountryCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("countries", e);
                        }
                    }
                    
                    
                    else if (tableTree.getName().equals("sales_item_professions")) {
                        try {
                            AbstractRowCopiier cop = new SalesItemProfessionCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("sales_item_professions", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("sales_item_prices")) {
                        try {
                            AbstractRowCopiier cop = new SalesItemPricesCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("sales_item_prices", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("countries")) {
                        try {
                            AbstractRowCopiier cop = new CountryCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("countries", e);
                        }
                    }
                    
                    
                    else if (tableTree.getName().equals("simple_accounts")) {
                        try {
                            AbstractRowCopiier cop = new SimpleAccountsCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("simple_accounts", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("fast_inputs")) {
                        try {
                            AbstractRowCopiier cop = new FastInputCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("fast_inputs", e);
                        }
                    }
                    
                    
                    else if (tableTree.getName().equals("pos_drawers")) {
                        try {
                            AbstractRowCopiier cop = new PosDrawersCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("pos_drawers", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("employee_groups")) {
                        try {
                            AbstractRowCopiier cop = new EmployeeGroupCopiier(satellite, planet, getKeyFilterColumnValues());
                            
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("employee_groups", e);
                        }
                    }

                    else if (tableTree.getName().equals("businessunit_properties")) {
                        try {
                            AbstractRowCopiier cop = new BusinessUnitPropertyCopiier(satellite, planet, getKeyFilterColumnValues());
                            
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("businessunit_properties", e);
                        }
                    }

                    else if (tableTree.getName().equals("department_properties")) {
                        try {
                            AbstractRowCopiier cop = new DepartmentPropertyCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("department_properties", e);
                        }
                    }

                    else if (tableTree.getName().equals("conditions")) {
                        try {
                            AbstractRowCopiier cop = new ConditionsCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("conditions", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("market_conditions")) {
                        try {
                            AbstractRowCopiier cop = new MarketConditionCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("market_conditions", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("businessunit_conditions")) {
                        try {
                            AbstractRowCopiier cop = new BusinessunitConditionCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("businessunit_conditions", e);
                        }
                        
                        
                    }

                    
                    else if (tableTree.getName().equals("voucher_definitions")) {
                        try {
                            AbstractRowCopiier cop = new VoucherDefinitionCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("sales_credits", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("sales_credits")) {
                        try {
                            AbstractRowCopiier cop = new SalesCreditCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("sales_credits", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("sales_package_pricelist_instances")) {
                        try {
                            AbstractRowCopiier cop = new SalesPackagePricelistInstanceCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("sales_package_pricelist_instances", e);
                        }
                    }
                
                    else if (tableTree.getName().equals("sales_package_item_prices")) {
                        try {
                            AbstractRowCopiier cop = new SalesPackageItemPricesCopiier(satellite, planet, getKeyFilterColumnValues());
                            
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("sales_package_item_prices", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("child_items")) {
                        try {
                            AbstractRowCopiier cop = new ChildItemCopiier(satellite, planet, getKeyFilterColumnValues());
                            
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("child_items", e);
                        }
                    }
                    
                
                    else if (tableTree.getName().equals("item_report_categories")) {
                        try {
                            AbstractRowCopiier cop = new ItemReportCategoryCopiier(satellite, planet, getKeyFilterColumnValues());
                            
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("item_report_categories", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("item_report_groups")) {
                        try {
                            AbstractRowCopiier cop = new ItemReportGroupCopiier(satellite, planet, getKeyFilterColumnValues());
                            
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("item_report_groups", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("item_report_group_members")) {
                        try {
                            AbstractRowCopiier cop = new ItemReportGroupMemberCopiier(satellite, planet, getKeyFilterColumnValues());
                            
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("item_report_group_members", e);
                        }
                    }
                 
                 
                    else if (tableTree.getName().equals("payment_items")) {
                        try {
                            AbstractRowCopiier cop = new PaymentItemCopiier(satellite, planet, getKeyFilterColumnValues());
                            
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("payment_items", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("ecash_terminals")) {
                        try {
                            // Another reversed pair, planet first and satellite second. Here the
                            // satellite load time is recorded before the planet's, which only
                            // changes the order of the statistics calls.
                            AbstractRowCopiier cop = new EcashTerminalCopiier(planet, satellite, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            activity = cop.getActivity();
                            
                        }
                        catch (TransactException e) {
                            log.log("ecash_terminals", e);
                        }
                    }
                 
                 
                    else if (tableTree.getName().equals("treatment_groups")) {
                        try {
                            // Reversed argument order again, planet first, like ecash_terminals.
                            AbstractRowCopiier cop = new TreatmentGroupCopiier(planet, satellite, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            activity = cop.getActivity();
                            
                        }
                        catch (TransactException e) {
                            log.log("treatment_groups", e);
                        }
                    }
                    
                    
                    else if (tableTree.getName().equals("treatment_group_fields")) {
                        try {
                            // Reversed argument order, planet first, matching treatment_groups.
                            AbstractRowCopiier cop = new TreatmentGroupFieldCopiier(planet, satellite, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            activity = cop.getActivity();
                            
                        }
                        catch (TransactException e) {
                            log.log("treatment_group_fields", e);
                        }
                    }
                 
                    else if (tableTree.getName().equals("pos_esafe")) {
                        try {
                            // Reversed argument order, planet first.
                            AbstractRowCopiier cop = new PosEsafeCopiier(planet, satellite, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            activity = cop.getActivity();
                            
                        }
                        catch (TransactException e) {
                            log.log("pos_esafe", e);
                        }
                    }
                    
                    else if (tableTree.getName().equals("pos_finance")) {
                        try {
                            // Satellite first, the usual order, even though the statistics are
                            // recorded satellite first as in the reversed branches above.
                            AbstractRowCopiier cop = new PosFinanceCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            activity = cop.getActivity();
                            
                        }
                        catch (TransactException e) {
                            log.log("pos_finance", e);
                        }
                    }

                    else if (tableTree.getName().equals("external_voucher_origins")) {
                        try {
                            AbstractRowCopiier cop = new ExternalVoucherOriginsCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            activity = cop.getActivity();
                            
                        }
                        catch (TransactException e) {
                            log.log("external_voucher_origins", e);
                        }
                    }
                    else if (tableTree.getName().equals("sales_voucher_values")) {
                        // Logs the table name before the copy, so the log shows the attempt even
                        // if the copier then fails.
                        log.log("sales_voucher_values");
                        try {
                            AbstractRowCopiier cop = new SalesVoucherValueCopiier(satellite, planet, getKeyFilterColumnValues());
                            addReplicationStatistics(tableTree.getName() + "_loadPlanet", cop.getLoadPlanetDataTs());
                            addReplicationStatistics(tableTree.getName() + "_loadSatellite", cop.getLoadSatelliteDataTs());
                            activity = cop.getActivity();
                        }
                        catch (TransactException e) {
                            log.log("sales_voucher_values", e);
                        }
                    }
                    
                                        
                }
            }
		}
        // The returned activity is set only by the master-table copiers.
		return activity;
	}


    /**
     * Sends one treatment bundle to the planet and returns the Long it replies with, or null for
     * any other reply. The treatments loop uses that value as its next cursor.
     */
    private Long storeCustomerTreatment(HttpObjClient planet, VRCustomerTreatment vr) throws TransactException {
        RepStoreCustomerTreatment repStoreCustomerTreatment = new RepStoreCustomerTreatment();
        repStoreCustomerTreatment.setVrCustomerTreatment(vr);
        
        Object o = planet.execute(planet.getUrl(), repStoreCustomerTreatment);
        Long lastUpdateCnt = null;

        if (o != null && o instanceof Long) {
            lastUpdateCnt = (Long) o; 
        }
        return lastUpdateCnt;

    }


    /**
     * Pulls card changes from the planet for this tenant and point of sale and stores them on the
     * satellite, scoped by the full company, department and business unit key. Nothing is written
     * back to the planet, and the method returns true unless an exception is thrown.
     */
    private boolean replicateCardsConditionFromPlanet(
        HttpObjClient satellite, 
        HttpObjClient planet
    ) throws TransactException {
        long startCTs = 0;
        long endCTs = 0;
        
        
        RepReadPlanetCardChanges changesReaderTransaction = new RepReadPlanetCardChanges();
        changesReaderTransaction.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        changesReaderTransaction.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        // The load statistic covers the reader's construction alone.
        startCTs = System.currentTimeMillis();
        PlanetCardChangesReader rdr = new PlanetCardChangesReader(planet, planet.getUrl(), changesReaderTransaction);
        endCTs = System.currentTimeMillis();
        addReplicationStatistics("replicateCardsConditionFromPlanet_loadChanges", endCTs - startCTs);
        
        
        
        log.log("do replicateCardsConditionFromPlanet ");
        
        // A null row map skips the store, while an empty but non-null map is still sent to the
        // satellite.
        if (rdr.getRows() != null) {
            log.log("replicateCardsConditionFromPlanet found changes: " + rdr.getRows().size());
            
            startCTs = System.currentTimeMillis();

            RepStoreSatelliteCardChanges storeChanges = new RepStoreSatelliteCardChanges();
            storeChanges.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
            storeChanges.setCompanyNo((Integer) super.getKeyFilterColumnValues().get("company_no"));
            storeChanges.setDepartmentNo((Integer) super.getKeyFilterColumnValues().get("department_no"));
            storeChanges.setBusinessunitNo((Integer) super.getKeyFilterColumnValues().get("businessunit_no"));
            storeChanges.setRepCards(rdr.getRows());
            
            satellite.execute(satellite.getUrl(), storeChanges);
            endCTs = System.currentTimeMillis();
            addReplicationStatistics("replicateCardsConditionFromPlanet_storeChanges", endCTs - startCTs);
        }
        return true;
    }
    
    
    /**
     * Pulls customer role changes from the planet, scoped by tenant, point of sale and company,
     * into the satellite. The satellite replies with the contact masters affected, and those are
     * sent back to the planet with update type 2. The method always returns true.
     */
    private boolean replicateCustomerRoleChangesFromPlanet(
        HttpObjClient satellite, 
        HttpObjClient planet
    ) throws TransactException {
        long startCTs = 0;
        long endCTs = 0;
        
        
        RepReadPlanetCustomerRoleChanges changesReaderTransaction = new RepReadPlanetCustomerRoleChanges();
        changesReaderTransaction.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        changesReaderTransaction.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        // company_no is added to the read here; the contact and group change reads send only
        // tenant and point of sale.
        changesReaderTransaction.setCompanyNo((Integer) super.getKeyFilterColumnValues().get("company_no"));
        
        startCTs = System.currentTimeMillis();
        PlanetCustomerRoleChangesReader rdr = new PlanetCustomerRoleChangesReader(planet, planet.getUrl(), changesReaderTransaction);
        endCTs = System.currentTimeMillis();
        addReplicationStatistics("replicateCustomerRoleChangesFromPlanet_loadChanges", endCTs - startCTs);
        
        Vector<PlanetContactMaster> updatedContacts = null;
        log.log("do replicateCustomerRoleChangesFromPlanet ");
        
        if (rdr.getRows() != null) {
            log.log("replicateCustomerRoleChangesFromPlanet found changes: " + rdr.getRows().size());
            
            startCTs = System.currentTimeMillis();

            RepStoreSatelliteCustomerRoleChanges storeChanges = new RepStoreSatelliteCustomerRoleChanges();
            storeChanges.setCompanyNo((Integer) super.getKeyFilterColumnValues().get("company_no"));
            storeChanges.setCustomerRoles(rdr.getRows());
            
            // The satellite's reply is cast unchecked to a Vector of PlanetContactMaster. A null
            // reply leaves nothing to send back.
            updatedContacts = (Vector<PlanetContactMaster>) satellite.execute(satellite.getUrl(), storeChanges);
            endCTs = System.currentTimeMillis();
            addReplicationStatistics("replicateCustomerRoleChangesFromPlanet_storeChanges", endCTs - startCTs);
        }
        
        if (updatedContacts != null && updatedContacts.size() > 0) {
            log.log("replicateCustomerRoleChangesFromPlanet found updatedContacts: " + updatedContacts.size());
            startCTs = System.currentTimeMillis();

            RepUpdatePlanetContactMaster storeChanges = new RepUpdatePlanetContactMaster();
            // Update type 2 is set here, where the contact-change path sets 1. Both send the same
            // request type with the satellite's list.
            storeChanges.setUpdateType(2);
            storeChanges.setContactMastersToUpdate(updatedContacts);
            planet.execute(planet.getUrl(), storeChanges);
            endCTs = System.currentTimeMillis();
            addReplicationStatistics("replicateCustomerRoleChangesFromPlanet_updatePlanet", endCTs - startCTs);
        }

        
        return true;
    }
    
    
    
    
    /**
     * Pulls customer group changes from the planet into the satellite. The satellite replies with
     * main customer group maps, which go back to the planet in an update request. This runs only
     * from the contacts branch once the whole customer chain is level, and it always returns true.
     */
    private boolean replicateCustomerGroupChangesFromPlanet(
        HttpObjClient satellite, 
        HttpObjClient planet
    ) throws TransactException {
        long startCTs = 0;
        long endCTs = 0;
        
        RepReadPlanetCustomerGroupChanges changesReaderTransaction = new RepReadPlanetCustomerGroupChanges();
        changesReaderTransaction.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        changesReaderTransaction.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        startCTs = System.currentTimeMillis();
        PlanetCustomerGroupChangesReader rdr = new PlanetCustomerGroupChangesReader(planet, planet.getUrl(), changesReaderTransaction);
        endCTs = System.currentTimeMillis();
        addReplicationStatistics("replicateCustomerGroupChangesFromPlanet_loadChanges", endCTs - startCTs);
        
        
        
        Vector<PlanetMainCustomerGroupMap> updatedGroupMaps = null;
        log.log("do replicateContactChangesFromPlanet ");
        
        if (rdr.getRows() != null) {
            startCTs = System.currentTimeMillis();
            log.log("replicateCustomerGroupChangesFromPlanet found changes: " + rdr.getRows().size());
            
            RepStoreSatelliteCustomerGroupChanges storeChanges = new RepStoreSatelliteCustomerGroupChanges();
            storeChanges.setCustomerGroups(rdr.getRows());
            
            // The satellite's reply is cast unchecked to a Vector of PlanetMainCustomerGroupMap.
            updatedGroupMaps = (Vector<PlanetMainCustomerGroupMap>) satellite.execute(satellite.getUrl(), storeChanges);
            endCTs = System.currentTimeMillis();
            addReplicationStatistics("replicateCustomerGroupChangesFromPlanet_storeChanges", endCTs - startCTs);
        }
        
        
        
        // A null or empty reply sends nothing back to the planet.
        if (updatedGroupMaps != null && updatedGroupMaps.size() > 0) {
            startCTs = System.currentTimeMillis();
            log.log("replicateCustomerGroupChangesFromPlanet found updatedContacts: " + updatedGroupMaps.size());

            RepUpdatePlanetMainCustomerGroupMap storeChanges = new RepUpdatePlanetMainCustomerGroupMap();
            storeChanges.setMainCustomerGroupMapsToUpdate(updatedGroupMaps);
            planet.execute(planet.getUrl(), storeChanges);
            endCTs = System.currentTimeMillis();
            addReplicationStatistics("replicateCustomerGroupChangesFromPlanet_updatePlanet", endCTs - startCTs);
        }

        
        
        return true;
    }
    
    
	/**
	 * Pulls contact changes from the planet into the satellite and sends the contact masters the
	 * satellite reports as updated back to the planet with update type 1. The method always
	 * returns true.
	 */
	private boolean replicateContactChangesFromPlanet(HttpObjClient satellite, HttpObjClient planet) throws TransactException {
        long startCTs = 0;
        long endCTs = 0;
		
		RepReadPlanetContactChanges changesReaderTransaction = new RepReadPlanetContactChanges();
		changesReaderTransaction.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        changesReaderTransaction.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
        startCTs = System.currentTimeMillis();
        PlanetContactChangesReader rdr = new PlanetContactChangesReader(planet, planet.getUrl(), changesReaderTransaction);
        endCTs = System.currentTimeMillis();
        addReplicationStatistics("replicateContactChangesFromPlanet_loadChanges", endCTs - startCTs);
		
		// Stays null when the planet reports no change rows, so no update request goes back.
		Vector<PlanetContactMaster> updatedContacts = null;
        log.log("do replicateContactChangesFromPlanet ");
		
		if (rdr.getRows() != null) {
			log.log("replicateContactChangesFromPlanet found changes: " + rdr.getRows().size());
		    
            startCTs = System.currentTimeMillis();

		    RepStoreSatelliteContactChanges storeChanges = new RepStoreSatelliteContactChanges();
		    storeChanges.setContacts(rdr.getRows());
            
		    updatedContacts = (Vector<PlanetContactMaster>) satellite.execute(satellite.getUrl(), storeChanges);
            endCTs = System.currentTimeMillis();
            addReplicationStatistics("replicateContactChangesFromPlanet_storeChanges", endCTs - startCTs);
		}
		
		if (updatedContacts != null && updatedContacts.size() > 0) {
		    log.log("replicateContactChangesFromPlanet found updatedContacts: " + updatedContacts.size());
            startCTs = System.currentTimeMillis();

            RepUpdatePlanetContactMaster storeChanges = new RepUpdatePlanetContactMaster();
		    storeChanges.setUpdateType(1);
            storeChanges.setContactMastersToUpdate(updatedContacts);
            planet.execute(planet.getUrl(), storeChanges);
            endCTs = System.currentTimeMillis();
            addReplicationStatistics("replicateContactChangesFromPlanet_updatePlanet", endCTs - startCTs);
		}
        
        
		return true;
	}


	
	/**
	 * Pushes contacts from satellite to planet when the satellite's update count is ahead, and
	 * returns true only when both counts are equal. A call that sends contacts, or that finds the
	 * satellite behind, returns false, which holds back every later customer step.
	 */
	private boolean replicateContacts(
	    HttpObjClient satellite, 
	    HttpObjClient planet, 
	    Long localUpdateCountContacts, 
	    Long remoteUpdateCountContacts
	) throws TransactException {
		boolean contactsComplete = false;
	    long startCTs = 0;
	    long endCTs = 0;
	    
		
		long luc = coalesce(localUpdateCountContacts, 0L);
		long ruc = coalesce(remoteUpdateCountContacts, 0L);
		
		if (luc > ruc) {
            startCTs = System.currentTimeMillis();
			// The planet's count as passed in keys the read, and getModifiedContacts caps the
			// batch.
			Vector<Contact> v = getModifiedContacts(satellite, remoteUpdateCountContacts);
			endCTs = System.currentTimeMillis();
			addReplicationStatistics("replicateContacts_loadSatellite", endCTs - startCTs);
			
			if (v.size() > 0) {
                startCTs = System.currentTimeMillis();
				RepStorePlanetContacts rs = new RepStorePlanetContacts();
    			rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
    			rs.setContacts(v);
				planet.execute(planet.getUrl(), rs);
				
				endCTs = System.currentTimeMillis();
				addReplicationStatistics("replicateContacts_storePlanet", endCTs - startCTs);
			}
		}
		else if (luc == ruc) {
			// Equal counts, for example 820 and 820, are the only way this step reports
			// completion.
			contactsComplete = true;
		}
		return contactsComplete;
	}

	/**
	 * Collects contacts from the satellite keyed by tenant and lastUpdateCnt, with a row cap.
	 */
	private Vector<Contact> getModifiedContacts(HttpObjClient satellite, Long lastUpdateCnt) throws TransactException {
		Contact key = new Contact();
		key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		key.setUpdateCnt(lastUpdateCnt);
		ContactReader rdr = new ContactReader(satellite, satellite.getUrl(), key);

		Vector<Contact> v = new Vector<Contact>();
        int cnt = 0;
		for (String rKey : rdr.getRows().keySet()) {
			TRow row = rdr.getRows().get(rKey);
			v.add((Contact) row);
            cnt++;
            // The counter is checked after each add, so the row that takes it past 3000 is still
            // included and a batch holds at most 3001 contacts.
            if (cnt > 3000) {
                break;
            }
		}
		return v;
	}
	
		 



	/**
	 * Pushes customer groups from satellite to planet in one uncapped batch when the satellite's
	 * count is ahead, and returns true only when both counts are equal.
	 */
	private boolean replicateCustomerGroups(
	    HttpObjClient satellite, 
	    HttpObjClient planet, 
	    PosCustomerIds posCustomerIds, 
	    PosCustomerIds posPlanetCustomerIds
	) throws TransactException {
		boolean customerGroupComplete = false;
		Long localUpdateCountCustomerGroup = posCustomerIds.getCustomerGroupsUpdateCnt();
		Long remoteUpdateCountCustomerGroup = posPlanetCustomerIds.getCustomerGroupsUpdateCnt();
		
	    long startCTs = 0;
	    long endCTs = 0;
	    
		long luc = coalesce(localUpdateCountCustomerGroup, 0L);
		long ruc = coalesce(remoteUpdateCountCustomerGroup, 0L);
		
		if (luc > ruc) {
		    startCTs = System.currentTimeMillis();
			
			Vector<CustomerGroup> v = getModifiedCustomerGroup(satellite, remoteUpdateCountCustomerGroup);
            
            endCTs = System.currentTimeMillis();
            addReplicationStatistics("replicateCustomerGroups_loadSatellite", endCTs - startCTs);
            
			if (v.size() > 0) {
                startCTs = System.currentTimeMillis();

				RepStorePlanetCustomerGroups rs = new RepStorePlanetCustomerGroups();
    			rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
    			rs.setCustomerGroups(v);
				planet.execute(planet.getUrl(), rs);
				
				endCTs = System.currentTimeMillis();
				addReplicationStatistics("replicateCustomerGroups_storePlanet", endCTs - startCTs);
			}
		}
		else if (luc == ruc) {
			customerGroupComplete = true;
		}
		return customerGroupComplete;
	}

	/**
	 * Collects every customer group the satellite reader returns for the tenant and update count,
	 * with no row cap, unlike the contact and customer role reads.
	 */
	private Vector<CustomerGroup> getModifiedCustomerGroup(HttpObjClient satellite, Long lastUpdateCnt) throws TransactException {
		CustomerGroup key = new CustomerGroup();
		key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
		key.setUpdateCnt(lastUpdateCnt);
		CustomerGroupsReader rdr = new CustomerGroupsReader(satellite, satellite.getUrl(), key);

		Vector<CustomerGroup> v = new Vector<CustomerGroup>();
		for (String rKey : rdr.getRows().keySet()) {
			TRow row = rdr.getRows().get(rKey);
			v.add((CustomerGroup) row);
		}
		return v;
	}
	
	
	/**
	 * Pushes customer roles the same way as customer groups, but returns a boxed Boolean. Only
	 * equal counts yield true, which is what lets the customer master step run.
	 */
	private Boolean replicateCustomerRoles(
	    HttpObjClient satellite, 
	    HttpObjClient planet, 
	    PosCustomerIds posCustomerIds, 
	    PosCustomerIds posPlanetCustomerIds
	) throws TransactException {
		Boolean complete = false;
		
		// A missing count on either side becomes 0 here and is autoboxed before the comparison
		// below.
		Long localUpdateCountCustomerRoles = coalesce(posCustomerIds.getCustomerRolesUpdateCnt(), 0L);
		Long remoteUpdateCountCustomerRoles = coalesce(posPlanetCustomerIds.getCustomerRolesUpdateCnt(), 0L);
	    long startCTs = 0;
	    long endCTs = 0;
		if (localUpdateCountCustomerRoles != null) {
			long luc = coalesce(localUpdateCountCustomerRoles, 0L);
			long ruc = coalesce(remoteUpdateCountCustomerRoles, 0L);
			if (luc > ruc) {
			    startCTs = System.currentTimeMillis();

	    		Vector<CustomerRole> v = getModifiedCustomerRoles(satellite, remoteUpdateCountCustomerRoles);
                
                endCTs = System.currentTimeMillis();
                addReplicationStatistics("replicateCustomerRoles_loadSatellite", endCTs - startCTs);

    			if (v.size() > 0) {
                    startCTs = System.currentTimeMillis();
    			    
					RepStorePlanetCustomerRoles rs = new RepStorePlanetCustomerRoles();
					rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
					rs.setCustomerRoles(v);
					planet.execute(planet.getUrl(), rs);
                    
                    endCTs = System.currentTimeMillis();
                    addReplicationStatistics("replicateCustomerRoles_storePlanet", endCTs - startCTs);
					
				}
			}
			else if (luc == ruc) {
				complete = true;
			}
		}
		return complete;
	}
	
	/**
	 * Supplier role counterpart of the customer role push. The contacts branch ignores its result.
	 */
	private Boolean replicateSupplierRoles(
        HttpObjClient satellite, 
        HttpObjClient planet, 
        PosCustomerIds posCustomerIds, 
        PosCustomerIds posPlanetCustomerIds
    ) throws TransactException {
        Boolean complete = false;
        
        Long localUpdateCountSupplierRoles = coalesce(posCustomerIds.getSupplierRolesUpdateCnt(), 0L);
        Long remoteUpdateCountSupplierRoles = coalesce(posPlanetCustomerIds.getSupplierRolesUpdateCnt(), 0L);
        long startCTs = 0;
        long endCTs = 0;
        if (localUpdateCountSupplierRoles != null) {
            long luc = coalesce(localUpdateCountSupplierRoles, 0L);
            long ruc = coalesce(remoteUpdateCountSupplierRoles, 0L);
            if (luc > ruc) {
                startCTs = System.currentTimeMillis();

                Vector<SupplierRole> v = getModifiedSupplierRoles(satellite, remoteUpdateCountSupplierRoles);
                
                endCTs = System.currentTimeMillis();
                addReplicationStatistics("replicateSupplierRoles_loadSatellite", endCTs - startCTs);
                
                if (v.size() > 0) {
                    startCTs = System.currentTimeMillis();
                    RepStorePlanetSupplierRoles rs = new RepStorePlanetSupplierRoles();
                    rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
                    rs.setSupplierRoles(v);
                    planet.execute(planet.getUrl(), rs);
                    
                    endCTs = System.currentTimeMillis();
                    addReplicationStatistics("replicateSupplierRoles_storePlanet", endCTs - startCTs);
                }
            }
            else if (luc == ruc) {
                complete = true;
            }
        }
        return complete;
    }
    
    
    
    /**
     * Collects customer roles keyed by tenant and update count, with a row cap.
     */
    private Vector<CustomerRole> getModifiedCustomerRoles(
        HttpObjClient satellite, 
        Long lastUpdateCnt
    ) throws TransactException {
        CustomerRole key = new CustomerRole();
        key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        key.setUpdateCnt(lastUpdateCnt);
        CustomerRolesReader reader = new CustomerRolesReader(satellite, satellite.getUrl(), key);
        
        Vector<CustomerRole> v = new Vector<CustomerRole>();
        int cnt = 0;
        for (String rKey : reader.getRows().keySet()) {
            TRow row = reader.getRows().get(rKey);
            v.add((CustomerRole) row);
            cnt++;
            // Checked after each add, as in the contact read, so at most 3001 roles go into one
            // batch.
            if (cnt > 3000) {
                break;
            }

        }
        return v;
    }


    /**
     * Supplier roles are collected without a row cap.
     */
    private Vector<SupplierRole> getModifiedSupplierRoles(
        HttpObjClient satellite, 
        Long lastUpdateCnt
    ) throws TransactException {
        SupplierRole key = new SupplierRole();
        key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
        key.setUpdateCnt(lastUpdateCnt);
        SupplierRoleReader reader = new SupplierRoleReader(satellite, satellite.getUrl(), key);
        
        Vector<SupplierRole> v = new Vector<SupplierRole>();
        for (String rKey : reader.getRows().keySet()) {
            TRow row = reader.getRows().get(rKey);
            v.add((SupplierRole) row);
        }
        return v;
    }
    
    
    /**
     * Pushes customer masters in one batch when the satellite is ahead. It is complete only on
     * equal counts, which lets customer contracts run.
     */
    private boolean replicateCustomerMaster(
        HttpObjClient satellite, 
        HttpObjClient planet, 
        PosCustomerIds posCustomerIds, 
        PosCustomerIds posPlanetCustomerIds
    ) throws TransactException {
        boolean complete = false;
        
        Long localUpdateCountCustomerMaster = coalesce(posCustomerIds.getCustomerMasterUpdateCnt(), 0L);
        Long remoteUpdateCountCustomerMaster = coalesce(posPlanetCustomerIds.getCustomerMasterUpdateCnt(), 0L);
        long startCTs = 0;
        long endCTs = 0;
        if (localUpdateCountCustomerMaster != null) {
            long luc = coalesce(localUpdateCountCustomerMaster, 0L);
            long ruc = coalesce(remoteUpdateCountCustomerMaster, 0L);
            if (luc > ruc) {
                startCTs = System.currentTimeMillis();

                Vector<CustomerMaster> v = getModifiedCustomerMaster(satellite, remoteUpdateCountCustomerMaster);
                
                endCTs = System.currentTimeMillis();
                addReplicationStatistics("replicateCustomerMaster_loadSatellite", endCTs - startCTs);
                
                if (v.size() > 0) {
                    startCTs = System.currentTimeMillis();
                    RepStorePlanetCustomerMaster rs = new RepStorePlanetCustomerMaster();
                    rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
                    rs.setCustomerMasters(v);
                    planet.execute(planet.getUrl(), rs);
                    endCTs = System.currentTimeMillis();
                    addReplicationStatistics("replicateCustomerMaster_storePlanet", endCTs - startCTs);
                }
            }
            else if (luc == ruc) {
                complete = true;
            }
        }
        return complete;
    }
        
    /**
     * Collects every customer master the satellite reader returns for the tenant and update count.
     */
    private Vector<CustomerMaster> getModifiedCustomerMaster(
            HttpObjClient satellite, 
            Long lastUpdateCnt
        ) throws TransactException {
            CustomerMaster key = new CustomerMaster();
            key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
            key.setUpdateCnt(lastUpdateCnt);
            CustomerMasterReader reader = new CustomerMasterReader(satellite, satellite.getUrl(), key);
            
            Vector<CustomerMaster> v = new Vector<CustomerMaster>();
            for (String rKey : reader.getRows().keySet()) {
                TRow row = reader.getRows().get(rKey);
                v.add((CustomerMaster) row);
            }
            return v;
        }
    
    
    
    /**
     * Runs the opposite way to the other customer steps: when the planet's contact master count is
     * ahead, rows past the satellite's count are read from the planet and stored on the satellite.
     * A missing ids object on either side counts as 0.
     */
    private boolean replicatePlanetContactMaster(
        HttpObjClient satellite, 
        HttpObjClient planet, 
        PosContactIds posContactIds, 
        PosContactIds posPlanetContactIds
    ) throws TransactException {
        boolean complete = false;
        
        // The value defaults to 0 only when the ids object is absent; an object that is present
        // but holds a null count leaves null here.
        Long localUpdateCountContactMaster = new Long(0);
        if (posContactIds != null) {
            localUpdateCountContactMaster = posContactIds.getContactMasterUpdateCnt();
        }
        
        Long remoteUpdateCountContactMaster = new Long(0);
        if (posPlanetContactIds != null) {
            remoteUpdateCountContactMaster = posPlanetContactIds.getContactMasterUpdateCnt();
        }
        long startCTs = 0;
        long endCTs = 0;
        log.log("Check Remote Updatecount");
        // A null planet count, from an ids object that is present but empty, returns false. A null
        // satellite count is coalesced to 0 below.
        if (remoteUpdateCountContactMaster != null) {
            long luc = coalesce(localUpdateCountContactMaster, 0L);
            long ruc = coalesce(remoteUpdateCountContactMaster, 0L);
            
            log.log("replicatePlanetContactMaster" + luc + " " + ruc);
            
            // For example, with the planet at 40 and the satellite at 25, rows past 25 are copied
            // down and the call returns false, so the follow-up pulls from the planet wait for the
            // next call.
            if (ruc > luc) {
                startCTs = System.currentTimeMillis();

                Vector<PlanetContactMaster> v = getModifiedPlanetContactMaster(planet, luc);

                endCTs = System.currentTimeMillis();
                addReplicationStatistics("replicatePlanetContactMaster_loadSatellite", endCTs - startCTs);
                
                if (v.size() > 0) {
                    startCTs = System.currentTimeMillis();
                    RepStoreSatelliteContactMaster rs = new RepStoreSatelliteContactMaster();
                    rs.setContactMasters(v);
                    satellite.execute(satellite.getUrl(), rs);
                    
                    endCTs = System.currentTimeMillis();
                    addReplicationStatistics("replicatePlanetContactMaster_storePlanet", endCTs - startCTs);
                }
                else {
                    // When the planet is ahead but returns no rows, the step still reports
                    // complete, so the planet-change pulls run in this call.
                    complete = true;
                }
            }
            else if (luc == ruc) {
                complete = true;
            }
        }
        return complete;
    }
    
    
    /**
     * Reads contact masters from the planet by tenant, point of sale and update count, keeping
     * every returned row with no cap.
     */
    private Vector<PlanetContactMaster> getModifiedPlanetContactMaster(
        HttpObjClient planet, 
        Long lastUpdateCnt
    ) throws TransactException {
            PlanetContactMaster key = new PlanetContactMaster();
            key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
            key.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
            key.setUpdateCnt(lastUpdateCnt);
            PlanetContactMasterReader reader = new PlanetContactMasterReader(planet, planet.getUrl(), key);
            
            Vector<PlanetContactMaster> v = new Vector<PlanetContactMaster>();
            for (String rKey : reader.getRows().keySet()) {
                TRow row = reader.getRows().get(rKey);
                v.add((PlanetContactMaster) row);
            }
            return v;
        }
    
    
    /**
     * Pushes customer contracts when the satellite's count is ahead. It is complete only on equal
     * counts, which lets contract conditions run.
     */
    private boolean replicateCustomerContracts(
        HttpObjClient satellite, 
        HttpObjClient planet, 
        PosCustomerIds posCustomerIds, 
        PosCustomerIds posPlanetCustomerIds
    ) throws TransactException {
        boolean complete = false;
        
        Long localUpdateCountCustomerContracts = coalesce(posCustomerIds.getCustomerContractsUpdateCnt(), 0L);
        Long remoteUpdateCountCustomerContracts = coalesce(posPlanetCustomerIds.getCustomerContractsUpdateCnt(), 0L);
        long startCTs = 0;
        long endCTs = 0;
        if (localUpdateCountCustomerContracts != null) {
            long luc = coalesce(localUpdateCountCustomerContracts, 0L);
            long ruc = coalesce(remoteUpdateCountCustomerContracts, 0L);
            if (luc > ruc) {
                startCTs = System.currentTimeMillis();

                Vector<CustomerContract> v = getModifiedCustomerContracts(satellite, remoteUpdateCountCustomerContracts);
                
                endCTs = System.currentTimeMillis();
                addReplicationStatistics("replicateCustomerContracts_loadSatellite", endCTs - startCTs);
                
                if (v.size() > 0) {
                    startCTs = System.currentTimeMillis();
                    RepStorePlanetCustomerContracts rs = new RepStorePlanetCustomerContracts();
                    rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
                    rs.setCustomerContracts(v);
                    planet.execute(planet.getUrl(), rs);
                    endCTs = System.currentTimeMillis();
                    addReplicationStatistics("replicateCustomerContracts_storePlanet", endCTs - startCTs);
               }
            }
            else if (luc == ruc) {
                complete = true;
            }
        }
        return complete;
    }
        
    /**
     * Collects every customer contract the satellite reader returns for the tenant and update
     * count.
     */
    private Vector<CustomerContract> getModifiedCustomerContracts(
            HttpObjClient satellite, 
            Long lastUpdateCnt
        ) throws TransactException {
            CustomerContract key = new CustomerContract();
            key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
            key.setUpdateCnt(lastUpdateCnt);
            CustomerContractsReader reader = new CustomerContractsReader(satellite, satellite.getUrl(), key);
            
            Vector<CustomerContract> v = new Vector<CustomerContract>();
            for (String rKey : reader.getRows().keySet()) {
                TRow row = reader.getRows().get(rKey);
                v.add((CustomerContract) row);
            }
            return v;
        }
    
    
    
    
    /**
     * Pushes contract conditions, the last upward customer step. Its completion lets the group
     * change pull and the contact master step run.
     */
    private boolean replicateCustomerContractConditions(
        HttpObjClient satellite, 
        HttpObjClient planet, 
        PosCustomerIds posCustomerIds, 
        PosCustomerIds posPlanetCustomerIds
    ) throws TransactException {
        boolean complete = false;
        
        Long localUpdateCountCustomerContractConditions = coalesce(posCustomerIds.getCustomerContractConditionsUpdateCnt(), 0L);
        Long remoteUpdateCountCustomerContractConditions = coalesce(posPlanetCustomerIds.getCustomerContractConditionsUpdateCnt(), 0L);
        long startCTs = 0;
        long endCTs = 0;
        if (localUpdateCountCustomerContractConditions != null) {
            long luc = coalesce(localUpdateCountCustomerContractConditions, 0L);
            long ruc = coalesce(remoteUpdateCountCustomerContractConditions, 0L);
            if (luc > ruc) {
                startCTs = System.currentTimeMillis();

                Vector<CustomerContractCondition> v = getModifiedCustomerContractConditions(satellite, remoteUpdateCountCustomerContractConditions);
                
                endCTs = System.currentTimeMillis();
                addReplicationStatistics("replicateCustomerContractConditions_loadSatellite", endCTs - startCTs);
                
                if (v.size() > 0) {
                    startCTs = System.currentTimeMillis();
                    RepStorePlanetCustomerContractConditions rs = new RepStorePlanetCustomerContractConditions();
                    rs.setPosCd((String) super.getKeyFilterColumnValues().get("pos_cd"));
                    rs.setCustomerContractConditions(v);
                    planet.execute(planet.getUrl(), rs);
                    endCTs = System.currentTimeMillis();
                    addReplicationStatistics("replicateCustomerContractConditions_storePlanet", endCTs - startCTs);
                }
            }
            else if (luc == ruc) {
                complete = true;
            }
        }
        return complete;
    }
    
    /**
     * Collects every contract condition the satellite reader returns for the tenant and update
     * count, with no row cap.
     */
    private Vector<CustomerContractCondition> getModifiedCustomerContractConditions(
            HttpObjClient satellite, 
            Long lastUpdateCnt
        ) throws TransactException {
            CustomerContractCondition key = new CustomerContractCondition();
            key.setTenantNo((Integer) super.getKeyFilterColumnValues().get("tenant_no"));
            key.setUpdateCnt(lastUpdateCnt);
            CustomerContractConditionsReader reader = new CustomerContractConditionsReader(satellite, satellite.getUrl(), key);
            
            Vector<CustomerContractCondition> v = new Vector<CustomerContractCondition>();
            for (String rKey : reader.getRows().keySet()) {
                TRow row = reader.getRows().get(rKey);
                v.add((CustomerContractCondition) row);
            }
            return v;
        }
    
    
    
	/**
	 * Starts a standalone engine for one point of sale. It fills the key filter map by hand, sets
	 * the satellite and planet endpoints and credentials on the base class, and calls start. Both
	 * exception branches only print the stack trace.
	 */
	public static void main(final String[] args) {
		
		try {
		    PosCache posCache = new PosCache();
		    
            LinkedHashMap<String, Object> keyFilterColumnValues = new LinkedHashMap<String, Object>(); 
            
			// These five entries are the ones the requests in this class read; setParameter adds
			// location, market and price list entries when it runs.
			keyFilterColumnValues.put("tenant_no", new Integer(2));
            keyFilterColumnValues.put("pos_cd", "P1");
			keyFilterColumnValues.put("company_no", new Integer(1));
			keyFilterColumnValues.put("department_no", new Integer(1));
			keyFilterColumnValues.put("businessunit_no", new Integer(2));
			PosReplicationEngine e = new PosReplicationEngine(posCache, keyFilterColumnValues, new ConsoleLog());
			
			e.setSatelliteUrl("http://localhost:8180/d2p2/servlet");
			e.setSatelliteUid("agent");
			e.setSatellitePwd("<password>");
            
			// System.getProperty with a default lets a planet.url system property replace the
			// built-in planet endpoint.
			e.setPlanetUrl(System.getProperty("planet.url", "http://10.8.11.53:8280/pp2/servlet"));
			e.setPlanetUid("agent");
			e.setPlanetPwd("<password>");
			
            
			
			// start is inherited from the base class, and nothing in main waits for it or stops it
			// afterwards.
			e.start();
			
		}
		catch (final TransactException e) {
			e.printStackTrace();
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
		
	}




}
