package de.mibetix.pos.db.replication;

import de.mibetix.pos.beans.PosSession;

import net.obj.server.ObjStore;
import net.obj.transaction.TRead;

/**
 * Reads the session of the key's tenant, POS and drawer with the smallest id above the key's
 * session id (the first when that id is null); null when there is none.
 */
public class RepReadNextPosSession extends TRead {

   private static final long serialVersionUID = 1L;

   @Override
   public Object execute(ObjStore store) {
      // The key must be a PosSession, else the cast throws ClassCastException; drawer_no narrows
      // the search beyond tenant and POS.
      PosSession k = (PosSession) key;
      return store.next(PosSession.class, "pos_session_id", k.getPosSessionId(),
            "tenant_no", k.getTenantNo(), "pos_cd", k.getPosCd(), "drawer_no", k.getDrawerNo());
   }
}
