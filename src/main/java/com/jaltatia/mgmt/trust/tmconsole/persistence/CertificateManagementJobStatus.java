/*
 * Maps a row of the certificate_management_job_status table with only its id column, which the
 * provider fills from a database sequence when the entity is persisted.
 */
package com.jaltatia.mgmt.trust.tmconsole.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Status of a Certificate Management Job; its failed elements point to it.
 *
 */
@Entity
@Table(name = "certificate_management_job_status")
public class CertificateManagementJobStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With allocationSize 1 each new status takes the next sequence value in turn, and until it is
	 * persisted the id stays at the default 0.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "gen_job_status_id")
	@SequenceGenerator(name = "gen_job_status_id", sequenceName = "cert_mgmt_job_status_sq", allocationSize = 1)
	@Column(name="id")
	private long id;

	public long getId() {
		return this.id;
	}

	public void setId(long idIn) {
		this.id = idIn;
	}
}
