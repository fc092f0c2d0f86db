/*
 * Maps rows of SCF_RELATION_PRINCIPAL, each attaching program, group and principal details to one
 * relation id. Every column except the key and the relation id may be null. NON_NULL serialization
 * drops nulls from the snake_case JSON, so a row holding only a programCode and its ids emits no
 * group_name or cis_principal keys.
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

@Entity
@Table(name = "SCF_RELATION_PRINCIPAL")
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class ScfRelationPrincipalEntity {
    /**
     * Assigned by Hibernate's uuid generator on persist as a 32-character string.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid",
            strategy = "uuid")
    @Column(name = "SCF_RELATION_PRINCIPAL_ID",
            nullable = false,
            length = 32)
    private String scfRelationPrincipalId;

    /**
     * Stored as a plain required string rather than a mapped association, so JPA neither loads nor
     * cascades the related SCF_RELATION row.
     */
    @Column(name = "SCF_RELATION_ID",
            nullable = false,
            length = 32)
    private String scfRelationId;

    @Column(name = "PROGRAM_CODE",
            length = 32)
    private String programCode;

    @Column(name = "PROGRAM_NAME",
            length = 32)
    private String programName;

    @Column(name = "GROUP_NAME",
            length = 32)
    private String groupName;

    @Column(name = "CIS_PRINCIPAL",
            length = 32)
    private String cisPrincipal;

    /**
     * Unlike its neighbours this column sets no length, so JPA's default of 255 applies when the
     * schema is generated.
     */
    @Column(name = "PRINCIPAL_ROLE")
    private String principalRole;

    @Column(name = "PROGRAM_GROUP_PRINCIPAL_ID",
            length = 32)
    private String programGroupPrincipalId;

    /**
     * Neither timestamp is filled automatically; both remain null unless assigned.
     */
    @Column(name = "CREATED_DATE")
    private LocalDateTime createdDate;

    @Column(name = "UPDATED_DATE")
    private LocalDateTime updatedDate;
}
