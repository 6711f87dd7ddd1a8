/*
 * Loads the shared settings once and hands the same object to every caller, and turns an exception
 * into an XML error document. getConfiguration reads the properties file on its first call and
 * keeps the result in a static field. Every later call gets that same object, so a property
 * changed by one caller is seen by all. buildExceptionXML is independent of the settings and only
 * assembles JDOM elements. The public formatter and outputter are static constants for callers
 * that write dates or documents as XML.
 */
package org.zendetec.core.config;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Shared configuration and helpers of the ZendeTec libraries.
 * <p>
 * The settings are read once from the properties file named by the system property
 * {@value #PARAM_CONFIG}, or from {@value #DEFAULT_CONFIG} in the working directory, the user's
 * home or the classpath when that property is not set.
 */
public class ZendeTec {

  private static final Log LOG = LogFactory.getLog(ZendeTec.class);

  /** System property naming the settings file. */
  public static final String PARAM_CONFIG = "zendetec.config";

  /** Settings file read when the system property is not set. */
  public static final String DEFAULT_CONFIG = "zendetec.properties";

  /** Date and time format of the timestamps written as XML. */
  public static final DateFormat LONG_DATETIME = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

  /** Writes JDOM documents in compact form. */
  public static final XMLOutputter XML_COMPACT_OUTPUTTER = new XMLOutputter(Format.getCompactFormat());

  /**
   * Stays null until the first getConfiguration call and is never reset, so the settings are read
   * at most once per class loader.
   */
  private static Configuration configuration;

  /**
   * Returns the settings, reading them on first use. A file that cannot be read is logged and
   * gives empty settings.
   */
  public static synchronized Configuration getConfiguration() {
    // The method is synchronized, so two threads making the first call cannot both read the file.
    // They always get one shared object.
    if (configuration == null) {
      String file = System.getProperty(PARAM_CONFIG, DEFAULT_CONFIG);
      try {
        // A relative name such as the default zendetec.properties is searched for by
        // PropertiesConfiguration in the places listed in the class comment.
        configuration = new PropertiesConfiguration(file);
      } catch (ConfigurationException e) {
        if (LOG.isErrorEnabled()) {
          LOG.error("Error reading settings [" + file + "]: " + e.getLocalizedMessage(), e);
        }
        // The empty fallback makes the field non-null, so a file that failed to load is not tried
        // again on later calls. Callers then see every property as absent.
        configuration = new PropertiesConfiguration();
      }
    }
    return configuration;
  }

  /**
   * Builds an error document carrying the message and the exception.
   * 
   * @param _exception the exception to report
   * @param _message the message for the reader
   * @return a document with the root element <code>error</code>
   */
  public static Document buildExceptionXML(Exception _exception, String _message) {
    // Builds error, with a message child, then an exception child holding a class attribute, an
    // optional message and a stack-trace.
    Element error = new Element("error");
    error.addContent(new Element("message").setText(_message));
    Element exception = new Element("exception");
    exception.setAttribute("class", _exception.getClass().getName());
    // The inner message element is added only when the exception has a message. An exception made
    // without one yields only the class attribute and the stack trace.
    if (_exception.getLocalizedMessage() != null) {
      exception.addContent(new Element("message").setText(_exception.getLocalizedMessage()));
    }
    // The full trace, including any causes, is printed into a string so it can be stored as the
    // text of one element.
    StringWriter trace = new StringWriter();
    _exception.printStackTrace(new PrintWriter(trace));
    exception.addContent(new Element("stack-trace").setText(trace.toString()));
    error.addContent(exception);
    return new Document(error);
  }

}
