/*
 * JPA entity that records one host which failed inside a certificate management job, with the
 * error text kept for that host. Each row links back to a job status row through a foreign key
 * that this entity owns.
 */
package com.jaltatia.mgmt.trust.tmconsole.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Failed element in a Certificate Management Job.
 *
 */
@Entity
@Table(name = "certificate_management_job_failed_element")
public class CertificateManagementJobFailedElement implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id comes from the database sequence cert_mgmt_job_failed_element_sq. With allocationSize
	 * 1, each insert draws exactly one value and no ids are cached. Because the field is a
	 * primitive long, an entity that has not been saved yet reads 0.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "gen_job_failed_element_id")
	@SequenceGenerator(name = "gen_job_failed_element_id", sequenceName = "cert_mgmt_job_failed_element_sq", allocationSize = 1)
    @Column(name="id")
	private long id;

    @Column(name="host_address")
	private String hostAddress;

    @Column(name="error_message")
	private String errorMessage;

	/**
	 * This is the owning side: cert_mgmt_job_status_id sits in this table, so setting this field
	 * decides the stored link. Many failed elements may point at one status.
	 */
	@ManyToOne
	@JoinColumn(name = "cert_mgmt_job_status_id")
	private CertificateManagementJobStatus certMgmtJobStatus;

	public long getId() {
		return this.id;
	}

	public void setId(long idIn) {
		this.id = idIn;
	}

	public String getHostAddress() {
		return this.hostAddress;
	}

	public void setHostAddress(String hostAddressIn) {
		this.hostAddress = hostAddressIn;
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}

	public void setErrorMessage(String errorMessageIn) {
		this.errorMessage = errorMessageIn;
	}

	public CertificateManagementJobStatus getCertMgmtJobStatus() {
		return this.certMgmtJobStatus;
	}

	public void setCertMgmtJobStatus(CertificateManagementJobStatus certMgmtJobStatusIn) {
		this.certMgmtJobStatus = certMgmtJobStatusIn;
	}
}
