/*
 * Holds one status string, null until assigned.
 */
package com.lanrovia.interfaces.result;

public class PublicTestingActivationQualificationResult {
    public String status;
}
