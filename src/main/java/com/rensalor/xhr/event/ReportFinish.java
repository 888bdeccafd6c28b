package com.rensalor.xhr.event;

/**
 * Posted when a report/feedback is done; the open report screens close.
 */
public class ReportFinish {
}
