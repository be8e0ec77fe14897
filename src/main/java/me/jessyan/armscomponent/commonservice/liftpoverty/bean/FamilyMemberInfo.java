/*
 * Carries one family member's record as plain fields with getters and setters: numbers for person
 * and family, relation to the household, personal attributes, health, labour and work status, and
 * contact and bank details. Most attributes come as a pair of an int id and a text value. Nothing
 * here links the two, so a caller that changes one must set the other itself. As a Serializable,
 * the object can travel in a Bundle or Intent extra, with every field written out.
 */
package me.jessyan.armscomponent.commonservice.liftpoverty.bean;

import java.io.Serializable;

public class FamilyMemberInfo implements Serializable {
    /**
     * An int, so an unset id reads as 0 rather than null, and a caller cannot tell a missing id
     * from a zero one.
     */
    private int personId;
    /**
     * familyNo and personNo are strings kept apart from the int personId, and no method derives
     * one from another.
     */
    private String familyNo;
    private String personNo;
    /**
     * relationId and relationName are set independently, so they can disagree if only one is
     * updated.
     */
    private int relationId;
    private String relationName;
    private String personName;
    private int sexId;
    private String sex;
    private int nationalityId;
    private String nationality;
    /**
     * The accessors keep this spelling as getID_Card and setID_Card, so any name-based mapping
     * sees exactly that property name.
     */
    private String ID_Card;
    /**
     * The edcation spelling carries into both accessor names, and any mapping by name has to use
     * it unchanged.
     */
    private int edcationLevelId;
    private String edcationLevel;
    private int studentTypeId;
    private String studentType;

    private int healthStatusId;
    private String healthStatus;

    private int laborAbilityId;
    private String laborAbility;

    private int workSituationId;
    private String workSituation;
    /**
     * Held as text, so no unit, format or range is enforced here.
     */
    private String workingHours;
    /**
     * Stored as a String, which keeps leading zeros or a leading plus sign that a number would
     * drop.
     */
    private String mobile;

    /**
     * Plain fields like the rest, so they are included whenever the object is serialized.
     */
    private String bankName;
    private String bankAccount;



    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public int getSexId() {
        return sexId;
    }

    public void setSexId(int sexId) {
        this.sexId = sexId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(int nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getID_Card() {
        return ID_Card;
    }

    public void setID_Card(String ID_Card) {
        this.ID_Card = ID_Card;
    }

    public int getEdcationLevelId() {
        return edcationLevelId;
    }

    public void setEdcationLevelId(int edcationLevelId) {
        this.edcationLevelId = edcationLevelId;
    }

    public String getEdcationLevel() {
        return edcationLevel;
    }

    public void setEdcationLevel(String edcationLevel) {
        this.edcationLevel = edcationLevel;
    }

    public int getStudentTypeId() {
        return studentTypeId;
    }

    public void setStudentTypeId(int studentTypeId) {
        this.studentTypeId = studentTypeId;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public int getHealthStatusId() {
        return healthStatusId;
    }

    public void setHealthStatusId(int healthStatusId) {
        this.healthStatusId = healthStatusId;
    }

    public String getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        this.healthStatus = healthStatus;
    }

    public int getLaborAbilityId() {
        return laborAbilityId;
    }

    public void setLaborAbilityId(int laborAbilityId) {
        this.laborAbilityId = laborAbilityId;
    }

    public String getLaborAbility() {
        return laborAbility;
    }

    public void setLaborAbility(String laborAbility) {
        this.laborAbility = laborAbility;
    }

    public int getWorkSituationId() {
        return workSituationId;
    }

    public void setWorkSituationId(int workSituationId) {
        this.workSituationId = workSituationId;
    }

    public String getWorkSituation() {
        return workSituation;
    }

    public void setWorkSituation(String workSituation) {
        this.workSituation = workSituation;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Placed after the other accessors, but they read and write the same way.
     */
    public String getFamilyNo() {
        return familyNo;
    }

    public void setFamilyNo(String familyNo) {
        this.familyNo = familyNo;
    }

    public String getPersonNo() {
        return personNo;
    }

    public void setPersonNo(String personNo) {
        this.personNo = personNo;
    }
}
