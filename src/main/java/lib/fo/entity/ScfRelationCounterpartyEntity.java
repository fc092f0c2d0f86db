/*
 * JPA entity for one row of SCF_RELATION_COUNTERPARTY, which ties an SCF relation to a
 * counterparty together with program, principal and program-group references. Lombok's @Data
 * generates the accessors, equals, hashCode and toString. Jackson writes the fields in snake_case
 * and leaves out any that are null.
 */
package lib.fo.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;

@Data
@Entity
@Table(name = "SCF_RELATION_COUNTERPARTY")
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScfRelationCounterpartyEntity {

    /**
     * Hibernate's "uuid" strategy assigns a 32-character hex string on persist, matching the
     * column length of 32.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "SCF_RELATION_COUNTERPARTY_ID", nullable = false, length = 32)
    private String scfRelationCounterpartyId;

    /**
     * Only this column and the id are declared non-null, so every other field may be absent and is
     * then dropped from JSON.
     */
    @Column(name = "SCF_RELATION_ID", nullable = false, length = 32)
    private String scfRelationId;

    @Column(name = "PROGRAM_CODE", length = 32)
    private String programCode;

    @Column(name = "PROGRAM_NAME", length = 32)
    private String programName;

    @Column(name = "PRINCIPAL_CODE", length = 32)
    private String principalCode;

    @Column(name = "PRINCIPAL_NAME", length = 32)
    private String principalName;

    @Column(name = "COUNTERPARTY_CODE", length = 32)
    private String counterpartyCode;

    @Column(name = "COUNTERPARTY_NAME", length = 32)
    private String counterpartyName;

    @Column(name = "PROGRAM_GROUP_PRINCIPAL_ID", length = 32)
    private String programGroupPrincipalId;

    @Column(name = "PROGRAM_GROUP_COUNTERPARTY_ID", length = 32)
    private String programGroupCounterpartyId;

    @Column(name = "CIS_COUNTERPARTY", length = 32)
    private String cisCounterparty;

    @Column(name = "COUNTERPARTY_ROLE", length = 32)
    private String counterpartyRole;

    /**
     * No annotation fills these timestamps, so they are stored exactly as the entity holds them
     * when saved.
     */
    @Column(name = "CREATED_DATE")
    private LocalDateTime createdDate;

    @Column(name = "UPDATED_DATE")
    private LocalDateTime updatedDate;
}
