/*
 * Groups three document-recognition results: vehicle registration fields, driving licence fields
 * and identity card fields. Each sits in its own nested Serializable class with public text
 * fields. Each result carries its own success flag, so one part can succeed while another fails.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class GetImageBean  implements Serializable {

    /**
     * Each of the three nested results stays null unless it is assigned, so check each one before
     * reading its fields.
     */
    public VehicleBOBean vehicleBO;
    public DriverLicenseBOBean driverLicenseBO;
    public IdCardBOBean idCardBO;

    public static class VehicleBOBean implements Serializable{

        public String requestId;
        /**
         * The flag is a primitive boolean, so an unset flag reads false, the same as a reported
         * failure.
         */
        public boolean success;
        public String fileNo;
        public String owner;
        public String address;
        public String useCharacter;
        public String model;
        public String vin;
        public String engineNum;
        public String registerDate;
        public String issueDate;
        public String inspectionRecord;
        public String plateNum;
        public String vehicleType;
        public String approvedLoad;
        public String overallDimension;
        public String tractionMass;
        public String appprovedPassengerCapacity;
        public String unladenMass;
        public String grossMass;
    }

    public static class DriverLicenseBOBean implements Serializable{

        public String archiveNo;
        public String name;
        public String sex;
        public String address;
        public String num;
        public String issueDate;
        public String startDate;
        public String endate;
        public String vehicleType;
        /**
         * As in the vehicle result, false here may mean either failure or never set.
         */
        public boolean success;
    }

    public static class IdCardBOBean implements Serializable{
        /**
         * name :
         * sex :
         * nationality :
         * address :
         * birth :
         * num :
         * issue :
         * startDate :
         * endDate :
         * success : false
         */

        public String name;
        public String sex;
        public String nationality;
        public String address;
        public String birth;
        public String num;
        public String issue;
        public String startDate;
        public String endDate;
        /**
         * The identity result follows the same rule: an unset success reads false.
         */
        public boolean success;
    }
}
