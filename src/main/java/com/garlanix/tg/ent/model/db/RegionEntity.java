package com.garlanix.tg.ent.model.db;

/**
 * A region (province, city, district), one row of table "region". The region's name is read with
 * getRegionCode() and its id with getRegionId(), as the callers do; RegionEntityDao maps the
 * columns.
 */
public class RegionEntity {

    private Long id; // _id
    private String regionCode; // name
    private String code; // code
    private int parentId; // parent_id
    private int type; // type
    private int level; // level
    private String fullName; // full_name

    public RegionEntity() {
    }

    public RegionEntity(Long id, String regionCode, String code, int parentId, int type, int level, String fullName) {
        this.id = id;
        this.regionCode = regionCode;
        this.code = code;
        this.parentId = parentId;
        this.type = type;
        this.level = level;
        this.fullName = fullName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRegionId() {
        return id == null ? null : id.intValue();
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getName() {
        return regionCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
