/*
 * Maps rows of SCF_RELATION_MENU, each pairing an optional menu name and role name with one
 * relation id. Jackson writes fields in snake_case and, because of NON_NULL, leaves out any null
 * field, so a row with no role emits no role_name key at all.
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
@Table(name = "SCF_RELATION_MENU")
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class ScfRelationMenuEntity {
    /**
     * Null until persist, when Hibernate's uuid generator assigns a 32-character value.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid",
            strategy = "uuid")
    @Column(name = "SCF_RELATION_MENU_ID",
            nullable = false,
            length = 32)
    private String scfRelationMenuId;

    /**
     * A required plain string with no JPA association declared, so loading this row never loads
     * the SCF_RELATION row and nothing cascades to it.
     */
    @Column(name = "SCF_RELATION_ID",
            nullable = false,
            length = 32)
    private String scfRelationId;

    @Column(name = "MENU_NAME",
            length = 32)
    private String menuName;

    @Column(name = "ROLE_NAME",
            length = 32)
    private String roleName;

    @Column(name = "CREATED_DATE")
    private LocalDateTime createdDate;

    @Column(name = "UPDATED_DATE")
    private LocalDateTime updatedDate;
}
