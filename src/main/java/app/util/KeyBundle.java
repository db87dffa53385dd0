package app.util;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class KeyBundle {
   public PrivateKey privateKey;
   public final ArrayList certificates = new ArrayList();
   public final ArrayList entries = new ArrayList();
   public final ArrayList items = new ArrayList();

   public final List getItemList() {
      return CollectionsKt.toList(this.items);
   }

   public final ArrayList getCertificates() {
      return this.certificates;
   }

   public final ArrayList getEntries() {
      return this.entries;
   }

   public final PrivateKey getPrivateKey() {
      return this.privateKey;
   }
}
