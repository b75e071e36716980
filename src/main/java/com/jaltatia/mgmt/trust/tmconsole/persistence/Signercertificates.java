/*
 * JPA entity for the signercertificates table, keyed by fingerprint, holding scepurl, caid,
 * filter, version, update time and a signercerts string. It owns the many-to-many link with
 * Consolesignerstore. Each row of the signerstoremap join table pairs this entity's fingerprint
 * with a store's store_name, and the row is written when the entity is flushed. Fields with no
 * @Column map to columns of the same name.
 */
package com.jaltatia.mgmt.trust.tmconsole.persistence;

import java.io.Serializable;
import java.sql.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;

/**
 * The persistent class for the signercertificates database table.
 * 
 */
@Entity
public class Signercertificates implements Serializable {

	
	/**
	 * The fingerprint is assigned by the caller, because no generator is declared, and must be set
	 * before persisting. It is also the value written to signerstoremap.fingerprint.
	 */
	@Id
       private String fingerprint;

       private String scepurl;

       private String caid;

       private String filter;

       private Date updatedatetime;

       private long version;

       /**
        * It is held as one String column rather than as a separate table or collection.
        */
       private String signercerts;

       //bi-directional many-to-many association to Consolesignerstore
       @ManyToMany
       @JoinTable(
                     name="signerstoremap"
                     , joinColumns={
                    		 @JoinColumn(name="fingerprint")
                     }
                     , inverseJoinColumns={
                    		 @JoinColumn(name="store_name")
              }
              )
       private Set<Consolesignerstore> consolesignerstoreCollection;

       private static final long serialVersionUID = 1L;

       public Signercertificates() {
       }

       public String getFingerprint() {
              return this.fingerprint;
       }

       public void setFingerprint(String fingerprint) {
              this.fingerprint = fingerprint;
       }

       public String getScepurl() {
              return this.scepurl;
       }

       public void setScepurl(String scepurl) {
              this.scepurl = scepurl;
       }

       public String getCaid() {
              return this.caid;
       }

       public void setCaid(String caid) {
              this.caid = caid;
       }

       public String getFilter() {
              return this.filter;
       }

       public void setFilter(String filter) {
              this.filter = filter;
       }

       public Date getUpdatedatetime() {
              return this.updatedatetime;
       }

       public void setUpdatedatetime(Date updatedatetime) {
              this.updatedatetime = updatedatetime;
       }

       public long getVersion() {
              return this.version;
       }

       public void setVersion(long version) {
              this.version = version;
       }

       public String getSignercerts() {
              return this.signercerts;
       }

       public void setSignercerts(String signercerts) {
              this.signercerts = signercerts;
       }

       public Set<Consolesignerstore> getConsolesignerstoreCollection() {
              return this.consolesignerstoreCollection;
       }

       /**
        * Replacing the whole set changes which join-table rows JPA writes at the next flush. Store
        * names missing from the new set lose their link rows.
        */
       public void setConsolesignerstoreCollection(
                     Set<Consolesignerstore> consolesignerstoreCollection) {
              this.consolesignerstoreCollection = consolesignerstoreCollection;
       }

}
