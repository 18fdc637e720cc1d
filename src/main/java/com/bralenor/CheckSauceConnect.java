/*
 * Prints the USERNAME environment value and starts regedit.exe through RUNAS as that user, then
 * prints the result of updating the Sauce Connect flag for one fixed user through an
 * AccessDBMethods built on VMWareSmokeSuite_Sauce. The instance method reads the flag for another
 * fixed user and logs any failure.
 */
package com.bralenor;

import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CheckSauceConnect {
    public static void main(String... arg) throws IOException{
        getCurrentEnvValues();
        System.out.println(new AccessDBMethods("VMWareSmokeSuite_Sauce").updateSauceConnectFlag("demo_user1"));
        
    }
    
    //get the sauceconnectFlag
    public void getSAuceConnectFlag(){
        //sauce details given for specific scenario
        String sauceUser = "demo_user2";
        // The user name is placed inside the quoted literal, so only rows whose SauceUser equals
        // demo_user2 match.
        String sqlQuery = "select SauceConnectFlag from InterfaceData where SauceUser='"+sauceUser+"'";
        AccessDBMethods accdb = new AccessDBMethods("VMWare");
        // Each failure, null pointers included, is logged at SEVERE with no message, so the method
        // never throws.
        try {
            System.out.println(accdb.getSauceConnectFlag(sqlQuery));
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(CheckSauceConnect.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(CheckSauceConnect.class.getName()).log(Level.SEVERE, null, ex);
        }catch (NullPointerException ex){
            Logger.getLogger(CheckSauceConnect.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    //print the current user name and launch regedit as that user with saved credentials
    public static void getCurrentEnvValues(){
        System.out.println(System.getenv("USERNAME"));

        try {
            // CMD.EXE /C runs the RUNAS line and exits; /savecred lets RUNAS reuse credentials
            // stored for that user.
            String[] commands = {"CMD.EXE","/C","RUNAS   /savecred /user:" + System.getenv("USERNAME") +" "+ "regedit.exe"};

            // exec returns at once, without waiting for regedit or reading its output.
            Runtime.getRuntime().exec(commands);
        } catch (IOException ex) {
            Logger.getLogger(CheckSauceConnect.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
