/*
 * Reads and sets the SauceConnectFlag column of table InterfaceData in an Access database through
 * the UCanAccess JDBC driver. Each method opens and closes its own connection, so calls need no
 * order and share only the database name.
 */
package com.bralenor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AccessDBMethods {
    private final String dbName;

    public AccessDBMethods(String dbName) {
        this.dbName = dbName;
    }

    private Connection connect() throws ClassNotFoundException, SQLException {
        Class.forName("net.ucanaccess.jdbc.UcanaccessDriver");
        // ".accdb" is appended, so dbName comes without extension: "VMWare" opens VMWare.accdb.
        return DriverManager.getConnection("jdbc:ucanaccess://" + dbName + ".accdb;immediatelyReleaseResources=true");
    }

    //what the query selects, or null
    public String getSauceConnectFlag(String sqlQuery) throws ClassNotFoundException, SQLException {
        try (Connection con = connect(); var rs = con.createStatement().executeQuery(sqlQuery)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    //set the user's flag to Yes; true when updated
    public boolean updateSauceConnectFlag(String sauceUser) {
        try (Connection con = connect()) {
            var ps = con.prepareStatement("update InterfaceData set SauceConnectFlag=true where SauceUser=?");
            ps.setString(1, sauceUser);
            // A SauceUser that matches no row updates zero rows and gives false; connection or SQL
            // errors are logged rather than thrown and also give false.
            return ps.executeUpdate() > 0;
        } catch (ClassNotFoundException | SQLException ex) {
            Logger.getLogger(AccessDBMethods.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }
}
