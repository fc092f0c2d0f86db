/*
 * Maps each row of the SCF_RELATION table to a JPA entity that links a corporate id, a user id and
 * an 11-character CIS number under a generated key. Lombok's @Data supplies accessors, equals and
 * hashCode, and Jackson writes fields in snake_case, so scfRelationId becomes scf_relation_id.
 */
package lib.fo.entity;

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
@Table(name = "SCF_RELATION")
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@Data
public class ScfRelationEntity {

    /**
     * Stays null on new objects until persist, when Hibernate's uuid generator fills it with a
     * 32-character hex string that fits the column length.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid",
            strategy = "uuid")
    @Column(name = "SCF_RELATION_ID",
            nullable = false,
            length = 32)
    private String scfRelationId;

    @Column(name = "CORPORATE_ID",
            nullable = false,
            length = 32)
    private String corporateId;

    @Column(name = "USER_ID",
            nullable = false,
            length = 32)
    private String userId;

    @Column(name = "CIS_NUMBER",
            nullable = false,
            length = 11)
    private String cisNumber;

    /**
     * No annotation populates either timestamp, so both stay null unless set before saving.
     */
    @Column(name = "CREATED_DATE")
    private LocalDateTime createdDate;

    @Column(name = "UPDATED_DATE")
    private LocalDateTime updatedDate;
}
