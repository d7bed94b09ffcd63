package service

/** A tool entry (app.model.SnapService) under the type the home onboarding's Java lambdas hold it by. */
interface Service
