/*
 * Writes the posted "main" parameter to main.cpp in the session's id/DYV folder, keeps the same
 * text in the session as codigoMainDYV, and returns DYV.jsp.
 */
package DYV;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

public class AccionDYVMain implements Accion {

    @Override
    public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
        String dirAplicacion = aplicacion.getRealPath("/");
        try{
            
            
            HttpSession actualSession = peticion.getSession(true);
            System.out.println(dirAplicacion);
            // Creates the id folder before the DYV folder, so both levels exist even on a first
            // visit.
            File d1=new File(dirAplicacion+ "/" + actualSession.getAttribute("id"));
              d1.mkdir();
            
                            File directorio=new File(dirAplicacion+ "/" + actualSession.getAttribute("id")+"/DYV/");
                            directorio.mkdir();
                            
                            
              
            // Truncates any existing main.cpp.
            FileWriter fichero = new FileWriter(dirAplicacion+ "/" + actualSession.getAttribute("id")+"/DYV/"+"main.cpp" );
            PrintWriter pw=new PrintWriter(fichero);
            // A missing "main" parameter is written as the text "null".
            pw.print(peticion.getParameter("main"));
            actualSession.setAttribute("codigoMainDYV", peticion.getParameter("main"));
           
              System.out.println(peticion.getParameter("main"));
            // Closing flushes the text into the file.
            pw.close();
                    
            
        }
        catch(IOException e)
        {
            // Errors are only logged, and the page is returned as usual.
            e.printStackTrace();
        }
        return "DYV.jsp";
    }
    
    
    
}
