/*
 * Defines the fixed names and numbers that the local stores are built from. For each store it
 * gives a schema version, a table name and a database file name, followed by a block of cache
 * lifetimes keyed by the same prefixes. All values are const, so the compiler inlines them at
 * every use site. Most groups give all three of version, table and file, but some give only a
 * table name and others only a version and file. A prefix alone therefore does not prove that all
 * three constants exist.
 */
package com.valnotix.wiw.data

/**
 * Each version pairs with the file of the same prefix, so raising one changes only that store's
 * number and leaves every other file's version as it is.
 */
const val USER_TIMES_DB_VERSION                      = 6
const val USER_TIMES_DB_TABLE_NAME                   = "times"
const val USER_TIMES_DB_FILE_NAME                    = "times.db"

const val USER_TIMES_STATS_DB_VERSION                = 1
const val USER_TIMES_STATS_DB_TABLE_NAME             = "time_stats"
const val USER_TIMES_STATS_DB_FILE_NAME              = "times_stats.db"

/**
 * One version and one file constant serve the five WorkChat table names below, so those tables
 * share a single version number.
 */
const val WORKCHAT_DB_VERSION                        = 12
const val WORKCHAT_USER_DB_TABLE_NAME                = "user"
const val WORKCHAT_PARTICIPANT_DB_TABLE_NAME         = "participant"
const val WORKCHAT_MESSAGE_DB_TABLE_NAME             = "message"
const val WORKCHAT_CONVERSATION_DB_TABLE_NAME        = "conversation"
const val WORKCHAT_PARTICIPANT_PIVOT_DB_TABLE_NAME   = "twilio_participants"
const val WORKCHAT_DB_FILE_NAME                      = "workchat.db"

const val USERS_DB_VERSION        = 8
const val USERS_DB_TABLE_NAME     = "users"
const val USERS_DB_FILE_NAME      = "users.db"

const val USERS_LITE_DB_VERSION    = 6
const val USERS_LITE_DB_TABLE_NAME = "users_lite"
const val USERS_LITE_DB_FILE_NAME  = "users_lite.db"

const val SHIFTS_DB_VERSION        = 7
const val SHIFTS_DB_TABLE_NAME     = "shifts"
const val SHIFTS_DB_FILE_NAME      = "shifts.db"

const val LOCATIONS_DB_VERSION    = 2
const val LOCATIONS_DB_TABLE_NAME = "locations"
const val LOCATIONS_DB_FILE_NAME  = "locations.db"

const val LOCATIONS_LITE_DB_VERSION    = 2
const val LOCATIONS_LITE_DB_TABLE_NAME = "locations_lite"
const val LOCATIONS_LITE_DB_FILE_NAME  = "locations_lite.db"

const val POSITIONS_DB_VERSION     = 3
const val POSITIONS_DB_TABLE_NAME  = "positions"
const val POSITIONS_DB_FILE_NAME   = "positions.db"

const val AVAILABILITY_DB_VERSION    = 1
const val AVAILABILITY_DB_TABLE_NAME = "availability"
const val AVAILABILITY_DB_FILE_NAME  = "availability.db"

const val TAGS_DB_VERSION     = 1
const val TAGS_DB_TABLE_NAME  = "tags"
const val TAGS_DB_FILE_NAME   = "tags.db"

const val SITES_DB_VERSION                        = 2
const val SITES_DB_TABLE_NAME                     = "sites"
const val SITES_DB_FILE_NAME                      = "sites.db"

/**
 * This group lists file, table and version in reverse order, and its file constant lacks the DB_
 * part. The two request-shift file names below lack it too, so a search for _DB_FILE_NAME misses
 * all three.
 */
const val META_DATA_FILE_NAME                     = "meta_data.db"
const val META_DATA_DB_TABLE_NAME                 = "meta_data"
const val META_DATA_DB_VERSION                    = 2


const val SHIFT_REQUESTS_DB_VERSION                = 1
const val SHIFT_REQUESTS_DB_TABLE_NAME             = "shift_requests"
const val SHIFT_REQUESTS_DB_FILE_NAME              = "shift_requests.db"


const val SHIFT_REQUESTS_SHIFTS_DB_VERSION         = 2
const val SHIFT_REQUESTS_SHIFTS_DB_TABLE_NAME      = "shift_requests_shifts"
const val SHIFT_REQUESTS_SHIFTS_FILE_NAME          = "shift_requests_shifts.db"

const val OPENSHIFT_REQUESTS_DB_VERSION            = 4
const val OPENSHIFT_REQUESTS_DB_TABLE_NAME         = "openshift_requests"
const val OPENSHIFT_REQUESTS_DB_FILE_NAME          = "openshift_requests.db"

const val OPENSHIFT_REQUESTS_SHIFTS_DB_VERSION     = 4
const val OPENSHIFT_REQUESTS_SHIFTS_DB_TABLE_NAME  = "openshift_requests_shifts"
const val OPENSHIFT_REQUESTS_SHIFTS_FILE_NAME      = "openshift_requests_shifts.db"

const val TASKS_DB_VERSION                         = 2
const val TASKS_DB_TABLE_NAME                      = "tasks"
const val TASKS_DB_FILE_NAME                       = "tasks.db"

const val PAYSTUBS_DB_VERSION                      = 4
const val PAYSTUBS_DB_TABLE_NAME                   = "paystubs"
const val PAYSTUBS_DB_FILE_NAME                    = "paystubs.db"

const val TIME_OFF_BALANCES_DB_VERSION             = 2
const val TIME_OFF_BALANCES_DB_TABLE_NAME          = "time_off_balances"
const val TIME_OFF_BALANCES_DB_FILE_NAME           = "time_off_balances.db"

const val TIME_OFF_REQUESTS_DB_VERSION             = 6
const val TIME_OFF_REQUESTS_DB_TABLE_NAME          = "time_off_requests"
const val TIME_OFF_REQUESTS_DB_FILE_NAME           = "time_off_requests.db"

/**
 * This is a table name with no version or file constant of its own.
 */
const val TIME_OFF_REQUEST_TYPES_DB_TABLE_NAME     = "request_types"

const val REQUEST_FILTERS_DB_VERSION               = 1
const val REQUEST_FILTERS_DB_TABLE_NAME            = "requestFilters"
const val REQUEST_FILTERS_DB_FILE_NAME             = "requestfilters.db"

const val ATTENDANCE_NOTICE_DB_VERSION             = 3
const val ATTENDANCE_NOTICE_DB_TABLE_NAME          = "attendance_notices"
const val ATTENDANCE_NOTICE_DB_FILE_NAME           = "attendance_notices.db"

const val ANNOUNCEMENTS_DB_VERSION                 = 1
const val ANNOUNCEMENTS_DB_TABLE_NAME              = "announcements"
const val ANNOUNCEMENTS_DB_FILE_NAME               = "announcements.db"

const val PEOPLE_DB_VERSION                        = 1
/**
 * The table name is unrelated to the people.db file name, so code must use this constant rather
 * than build the name from the prefix.
 */
const val PEOPLE_DB_TABLE_NAME                     = "soylentGreen"
const val PEOPLE_DB_FILE_NAME                      = "people.db"

const val MESSAGES_DB_TABLE_NAME                   = "messages"

/**
 * This is a version and file with no table constant of its own; MESSAGES_DB_TABLE_NAME above is
 * the only messages table name defined.
 */
const val TIMEOFF_MESSAGES_DB_VERSION              = 1
const val TIMEOFF_MESSAGES_DB_FILE_NAME            = "timeoff_messages.db"

const val TIME_TO_LIVE_DB_VERSION                  = 1
const val TIME_TO_LIVE_DB_TABLE_NAME               = "time_to_live"
const val TIME_TO_LIVE_DB_FILE_NAME                = "time_to_live.db"

/**
 * This is a table name only, while IDENTITY below gives a version and file but no table.
 */
const val LAUNCHDARKLY_IDENTITY_DB_TABLE_NAME      = "launchdarkly_attributes"

const val IDENTITY_DB_VERSION                      = 2
const val IDENTITY_DB_FILE_NAME                    = "identity.db"

const val SHIFT_MESSAGES_DB_VERSION              = 2
const val SHIFT_MESSAGES_DB_FILE_NAME              = "shift_messages.db"

const val ANNOTATIONS_DB_VERSION                   = 1
const val ANNOTATIONS_DB_TABLE_NAME                = "annotations"
const val ANNOTATIONS_DB_FILE_NAME                 = "annotations.db"

/**
 * This group is not the same as TASKS_DB_* above: its table is "task" against "tasks", its version
 * is 1 against 2, and it has no file constant, so the two must not be mixed up.
 */
const val TASK_DB_VERSION                          = 1
const val TASK_DB_TABLE_NAME                       = "task"

const val PAYROLL_DB_VERSION    = 4
const val PAYROLL_DB_TABLE_NAME = "payroll"
const val PAYROLL_DB_FILE_NAME  = "payroll.db"

/**
 * Payroll hours get a table name only, with no version or file of their own.
 */
const val PAYROLL_HOUR_DB_TABLE_NAME  = "payrollHours"

const val DOCUMENTS_DB_VERSION = 1
const val DOCUMENTS_DB_TABLE_NAME = "documents"
const val DOCUMENTS_DB_FILE_NAME = "documents.db"

const val AUTO_IMPORT_DB_VERSION = 1
const val AUTO_IMPORT_DB_TABLE_NAME = "auto_import"
const val AUTO_IMPORT_DB_FILE_NAME = "auto_import.db"

const val SHIFT_CHAIN_DB_VERSION = 1
const val SHIFT_CHAIN_DB_TABLE_NAME = "shift_chains"
const val SHIFT_CHAIN_DB_FILE_NAME = "shift_chains.db"

const val SCHEDULED_BREAKS_DB_VERSION = 2
const val SCHEDULED_BREAKS_DB_TABLE_NAME = "scheduled_breaks"
const val SCHEDULED_BREAKS_DB_FILE_NAME = "scheduled_breaks.db"

const val SCHEDULER_FILTERS_DB_VERSION = 1
const val SCHEDULER_FILTERS_DB_TABLE_NAME = "filters"
const val SCHEDULER_FILTERS_DB_FILE_NAME = "schedfilters.db"

const val PARTICIPANT_FILTERS_DB_VERSION = 1
/**
 * Both filter groups use the table name "filters" and stay apart only through their different file
 * names; putting both in one file would give two tables the same name.
 */
const val PARTICIPANT_FILTERS_DB_TABLE_NAME = "filters"
const val PARTICIPANT_FILTERS_DB_FILE_NAME = "participantfilters.db"

const val MFA_STATUS_DB_VERSION = 1
const val MFA_STATUS_DB_TABLE_NAME = "mfa"
const val MFA_STATUS_DB_FILE_NAME = "mfa.db"

// TTL Configuration
const val DEFAULT_TIME_TO_LIVE_MINUTES: Int = 15

/**
 * Every lifetime set to DEFAULT_TIME_TO_LIVE_MINUTES follows it when it changes, and with the
 * default at 15 each of them is 15 minutes.
 */
const val TAGS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val SHIFTS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val USER_TIMES_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val USERS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val USERS_LITE_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val LOCATIONS_LITE_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val SITES_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val USER_TIMES_STATS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val AVAILABILITY_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val PAYROLL_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val AUTO_IMPORT_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val POSITIONS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val SCHEDULED_BREAKS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val LOCATIONS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val ATTENDANCE_NOTICE_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val ANNOTATIONS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
/**
 * Announcements use a literal 10, five less than the default, and do not follow it.
 */
const val ANNOUNCEMENTS_TIME_TO_LIVE = 10
const val SHIFT_REQUESTS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val OPENSHIFT_REQUESTS_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
/**
 * This literal 15, the four on the next lines and TIMEOFF_MESSAGES below make six in all. They
 * equal the default today but are not tied to it. Raising the default to 20 would leave these six
 * at 15 while the others become 20.
 */
const val SHIFT_MESSAGES_TIME_TO_LIVE                   = 15
const val PAYSTUBS_TIME_TO_LIVE                    = 15
const val IDENTITY_TIME_TO_LIVE = 15
const val TIME_OFF_BALANCES_TIME_TO_LIVE  = 15
const val TIME_OFF_REQUESTS_TIME_TO_LIVE = 15
const val SHIFT_CHAIN_TIME_TO_LIVE = DEFAULT_TIME_TO_LIVE_MINUTES
const val TIMEOFF_MESSAGES_TIME_TO_LIVE       = 15

// v2 config
const val V2_TIME_TO_LIVE_NAME = "v2_time_to_live"
/**
 * V2 and V3 lifetimes are 30, twice the default, and are paired with a name string rather than
 * with version, table and file constants.
 */
const val V2_TIME_TO_LIVE_TIME_TO_LIVE = 30

// v3 config
const val V3_TIME_TO_LIVE_NAME = "v3_time_to_live"
const val V3_TIME_TO_LIVE_TIME_TO_LIVE = 30
