/*
 * JPA entity for the consolesignerstore table, keyed by store name, holding a store's usage
 * description, purpose id, version and update time. It is the inverse side of a many-to-many link
 * with Signercertificates. The signerstoremap join table is declared on Signercertificates, so
 * links are saved only through that side's collection. Unannotated fields map to columns of the
 * same name.
 */
package com.jaltatia.mgmt.trust.tmconsole.persistence;

import java.io.Serializable;
import java.sql.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;

/**
 * The persistent class for the consolesignerstore database table.
 * 
 */
@Entity
public class Consolesignerstore implements Serializable {

       /**
        * No generator is declared, so the caller must set the store name before persisting. It
        * also serves as the store_name value in signerstoremap rows.
        */
       @Id
       @Column(name="store_name")
       private String storeName;

       private long version;

       @Column(name="usage_desc")
       private String usageDesc;

       @Column(name="purpose_id")
       private String purposeId;

       private Date updatedatetime;

       //bi-directional many-to-many association to Signercertificates
       @ManyToMany(mappedBy="consolesignerstoreCollection")
       private Set<Signercertificates> signercertificatesCollection;

       private static final long serialVersionUID = 1L;

       /**
        * JPA needs a public or protected no-argument constructor to build instances when it loads
        * rows.
        */
       public Consolesignerstore() {
       }

       public String getStoreName() {
              return this.storeName;
       }

       public void setStoreName(String storeNamein) {
              this.storeName = storeNamein;
       }

       public long getVersion() {
              return this.version;
       }

       public void setVersion(long versionin) {
              this.version = versionin;
       }

       public String getUsageDesc() {
              return this.usageDesc;
       }

       public void setUsageDesc(String usageDescin) {
              this.usageDesc = usageDescin;
       }

       public String getPurposeId() {
              return this.purposeId;
       }

       public void setPurposeId(String purposeIdin) {
              this.purposeId = purposeIdin;
       }

       public Date getUpdatedatetime() {
              return this.updatedatetime;
       }

       public void setUpdatedatetime(Date updatedatetimein) {
              this.updatedatetime = updatedatetimein;
       }

       public Set<Signercertificates> getSignercertificatesCollection() {
              return this.signercertificatesCollection;
       }

       public void setSignercertificatesCollection(
                     Set<Signercertificates> signercertificatesCollectionin) {
              this.signercertificatesCollection = signercertificatesCollectionin;
       }

}
